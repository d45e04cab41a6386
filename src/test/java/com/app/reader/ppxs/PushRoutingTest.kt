/*
 * Sends push broadcasts to the app and checks where an opened notification leads. With
 * MainActivity alive it routes directly; on a cold start it goes through WelcomeActivity, carrying
 * the push; NotificationHelper routes from the application context. Location 1 opens book detail
 * with ext as the book id, 2 opens the web screen with product and user ids appended to the URL, 3
 * opens welfare, and 9 or unparsable extras start nothing. It also checks when an alias-result
 * broadcast re-sets the alias.
 */
package com.app.reader.ppxs

import android.content.Intent
import app.util.notify.NotificationHelper
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JPushMessageReceiver.Companion.ACTION_ALIAS_RESULT
import cn.jpush.android.service.JPushMessageReceiver.Companion.ACTION_NOTIFICATION_OPENED
import com.common.utils.appPrefs
import com.solbeno.network.AppCache
import com.solbeno.network.model.PushInfoBean
import com.solbeno.network.model.UserInfoBean
import com.solbeno.stubserver.StubServer
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.web.MesWebActivity
import com.teltavik.read.ui.welcome.WelcomeActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J21 push routing (PpPushReceiver) and NotificationHelper. */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the base URL is read from resources on each use.
     */
    private val url get() = baseUrl() + "msg?id=1"
    /**
     * This is the expected web URL: the pushed URL plus product_id=1 and the user id 10001, which
     * matches the user set in setup.
     */
    private val full = "$url&product_id=1&user_id=10001"

    @Before fun up() { freshServer(); AppCache.user = UserInfoBean(user_id = 10001) }
    @After fun down() { AppCache.user = null; StubServer.stop() }

    /**
     * The broadcast is restricted to this app's package. The receiver runs on the main looper, so
     * idleMain runs it before reading the next started activity, which is null if none was
     * started.
     */
    private fun push(action: String, extras: String? = null, code: Int = 0): Intent? {
        app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra("extras", extras).putExtra("errorCode", code))
        idleMain()
        return shadowOf(app).nextStartedActivity
    }
    /**
     * Builds the JSON extras the receiver parses: location picks the screen, and ext carries the
     * book id or the URL.
     */
    private fun opened(location: Int, ext: String) = push(ACTION_NOTIFICATION_OPENED, """{"location":$location,"ext":"$ext"}""")!!
    private fun Intent.target() = component!!.className
    /**
     * Infix and binds tighter than !=, so this is true exactly when FLAG_ACTIVITY_NEW_TASK is set,
     * which a start from a non-activity context needs.
     */
    private fun Intent.newTask() = flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0

    @Test fun routesWhileMainActivityLives() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val book = opened(1, "3")
            assertEquals(BookDetailActivity::class.java.name, book.target())
            assertEquals("3", book.getStringExtra("bookId"))
            // The flags must be exactly clear-top plus new-task, with no other flag set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, book.flags)
            val web = opened(2, url)
            assertEquals(MesWebActivity::class.java.name, web.target())
            assertEquals(full, web.getStringExtra(MesWebActivity.KEY_URL))
            assertEquals(WelfareActivity::class.java.name, opened(3, "").target())
        } finally {
            // MainActivity is torn down in finally, so a failed assertion cannot leave it alive
            // and change routing in other tests.
            main.pause().stop().destroy()
        }
    }

    @Test fun coldStartGoesThroughWelcome() {
        // With no MainActivity alive, the push goes to WelcomeActivity, and the parsed
        // PushInfoBean rides along as the pushExt extra.
        val welcome = opened(2, url)
        assertEquals(WelcomeActivity::class.java.name, welcome.target())
        assertEquals(PushInfoBean(2, url), welcome.getSerializableExtra("pushExt"))
        // Once the agreement is recorded, WelcomeActivity skips its dialog and starts the pushed
        // web page first, then MainActivity.
        appPrefs().edit().putBoolean("privacy_agreed", true).commit()
        val w = shadowOf(Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup().get())
        val web = w.nextStartedActivity
        assertEquals(MesWebActivity::class.java.name to full, web.target() to web.getStringExtra(MesWebActivity.KEY_URL))
        assertEquals(MainActivity::class.java.name, w.nextStartedActivity.target())
    }

    @Test fun helperRoutesFromPlainContextAndIgnoresTheRest() {
        fun route(location: Int, ext: String): Intent? {
            NotificationHelper.handlePushInfo(app, PushInfoBean(location, ext))
            return shadowOf(app).nextStartedActivity
        }
        val book = route(1, "5")!!
        assertEquals("5" to true, book.getStringExtra("bookId") to book.newTask())
        val web = route(2, url)!!
        assertEquals(full to true, web.getStringExtra(MesWebActivity.KEY_URL) to web.newTask())
        val welfare = route(3, "")!!
        assertEquals(WelfareActivity::class.java.name to true, welfare.target() to welfare.newTask())
        // An unhandled location starts nothing, and neither do extras that are not JSON.
        assertNull(route(9, "5"))
        assertNull(push(ACTION_NOTIFICATION_OPENED, "not json"))
    }

    @Test fun aliasRetriedOnlyOn6002() {
        // Only code 6002 re-sets the alias to user_ plus the cached user's id. Code 6017 leaves
        // the old alias even though the cached user changed.
        push(ACTION_ALIAS_RESULT, code = 6002)
        assertEquals("user_10001", JPushInterface.alias)
        AppCache.user = UserInfoBean(user_id = 10002)
        push(ACTION_ALIAS_RESULT, code = 6017)
        assertEquals("user_10001", JPushInterface.alias)
        push(ACTION_ALIAS_RESULT, code = 6002)
        assertEquals("user_10002", JPushInterface.alias)
    }
}

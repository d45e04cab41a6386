/*
 * Walks through the first launch. WelcomeActivity shows the privacy agreement dialog, agreeing
 * starts MainActivity and finishes welcome, and the main tabs load their pages; a second launch
 * skips the dialog. It also checks that the agreement's privacy link opens WebActivity with its
 * title and URL, and that cancelling the dialog finishes welcome. Native graphics mode and a fixed
 * screen qualifier let renderTo write real pixels at a set size into PNG files.
 */
package com.app.reader.ppxs

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.main.my.MyFragment1
import com.teltavik.read.ui.main.type.TypeFragment
import com.teltavik.read.ui.web.WebActivity
import com.teltavik.read.ui.welcome.WelcomeActivity
import com.solbeno.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J1 start (launcher → privacy agreement → main tabs), also the README's start command; J2 the agreement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Before fun up() = freshServer()
    @After fun down() = StubServer.stop()

    @Test fun launcherShowsAgreementThenMainTabs() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Runs posted work so that the dialog's content is laid out before it is drawn.
        idleMain()
        // The path is printed so that a run shows where the screenshot was written under target.
        println("First screen: " + dialog.window!!.decorView.renderTo("start.png").absolutePath)
        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertFalse(dialog.isShowing)
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)

        // MainActivity is built from the very intent welcome started, so it gets the same extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The first page appears asynchronously, and the category page is the one shown first.
        idleMainUntil(what = "category tabs") { main.fragment() is TypeFragment }
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        tabs.getTabAt(1)!!.select()
        idleMain()
        assertTrue(main.fragment() is MyFragment1)
        // The user name loads from the stub server, so the test waits for it before rendering the
        // main screen.
        idleMainUntil(what = "user name") { main.findViewById<TextView>(R.id.mNameTv).text.isNotEmpty() }
        println("Main screen: " + main.window.decorView.renderTo("main.png").absolutePath)

        // agreed once: the next start goes straight on
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The agreement is remembered, so a fresh WelcomeActivity starts MainActivity without
        // showing the dialog.
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertEquals(RuntimeEnvironment.getApplication(), again.application)
    }

    /** J2: the agreement's links open the web screen with their title and page. */
    @Test fun agreementLinksOpenTheirPages() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // Clicking the privacy link starts WebActivity with the privacy policy title.
        dialog.findViewById<TextView>(R.id.tv_permission).performClick()
        val page = shadowOf(welcome).nextStartedActivity
        assertEquals("隐私政策", page.getStringExtra(WebActivity.KEY_TITLE))
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get()
        // The shadow WebView records the last URL WebActivity loaded, and it must equal the
        // expected address exactly.
        assertEquals("https://h5.app.example//privacyPolicy.html", shadowOf(web.webView).lastLoadedUrl)
        // Following the link leaves the dialog up; only cancelling it finishes welcome.
        assertTrue(dialog.isShowing)
        dialog.cancel()
        idleMain()
        assertTrue(welcome.isFinishing)
    }

    /**
     * Returns null while no fragment is attached, which the polling in idleMainUntil relies on.
     */
    private fun FragmentActivity.fragment() = supportFragmentManager.findFragmentById(R.id.main_container)
}

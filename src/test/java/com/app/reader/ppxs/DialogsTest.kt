/*
 * Shows each dialog and popup over a real Robolectric activity and checks its views, the screens
 * it starts, and what it reports. Share events are collected by a Shares subscriber registered on
 * the default EventBus for one test body only. TalkingDataSDK.events is read as a list of recorded
 * analytics calls. The night_theme preference changes the share dialog's background, and the tests
 * expect it to apply only when the host is ReadBookActivity.
 */
package com.app.reader.ppxs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.event.ShareEvent
import app.ui.dialog.BookInfoDialog
import app.ui.popup.BookshelfDeletePopup
import app.ui.popup.ProgressDialog
import app.ui.popup.RecommendDialog
import app.ui.popup.ShareDialog
import com.bumptech.glide.Glide
import com.common.utils.appPrefs
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.RecommendResp
import com.solbeno.stubserver.StubServer
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.tendcloud.tenddata.TalkingDataSDK
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Collects every ShareEvent posted while registered, in the order received.
     */
    class Shares { val got = mutableListOf<ShareEvent>(); @Subscribe fun on(e: ShareEvent) { got += e } }

    /**
     * Full create-start-resume setup, so dialogs have a live window to attach to.
     */
    private fun <T : Activity> host(c: Class<T>) = Robolectric.buildActivity(c).setup().get()
    private fun reader() = host(ReadBookActivity::class.java)
    /**
     * Pops the next started activity intent, or null when none. Each call consumes one.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity
    /**
     * Some tests use only this URL string. The tests that download the image start the server
     * first.
     */
    private val cover get() = baseUrl() + "files/cover.png"

    @After fun down() { Glide.tearDown(); StubServer.stop() }

    private fun shares(block: (MutableList<ShareEvent>) -> Unit) {
        val sub = Shares()
        EventBus.getDefault().register(sub)
        // Unregisters in finally, so a failing assertion cannot leave the subscriber on the shared
        // bus for later tests.
        try { block(sub.got) } finally { EventBus.getDefault().unregister(sub) }
    }

    private fun shareGrid(a: Activity, title: String, des: String): ShareDialog {
        val d = ShareDialog(a, "http://x/b/1", title, des, cover).apply { show() }
        idleMain()
        // Four platform cells must be laid out after one idle pass. shareGrid and tap() rely on
        // that count.
        assertEquals(4, d.findViewById<RecyclerView>(R.id.mShareItem).childCount)
        return d
    }

    private fun ShareDialog.tap(i: Int) = findViewById<RecyclerView>(R.id.mShareItem).getChildAt(i).performClick()
    /**
     * The background must be a plain ColorDrawable, or the cast fails the test.
     */
    private fun ShareDialog.bg() = (findViewById<View>(R.id.cl_bg).background as ColorDrawable).color
    /**
     * commit() writes synchronously, so a dialog built afterwards sees night mode on.
     */
    private fun night() = appPrefs().edit().putBoolean("night_theme", true).commit()

    @Test fun bookInfoShowsFieldsReadsAndCloses() {
        val a = reader()
        // Positional arguments, read back below in order as name, intro, author, category and
        // status.
        val book = BookBean("3", "夜航船", "江上夜话。", "林墨", "都市", "连载中")
        // 7 is the chapter index the read button must pass to ReadBookActivity.
        val d = BookInfoDialog(a, book, 7).apply { show() }
        assertEquals(listOf("夜航船", "江上夜话。", "林墨", "都市", "连载中"),
            listOf(d.titleView, d.introView, d.authorView, d.categoryView, d.statusView).map { it.text.toString() })
        // Reading closes the dialog and starts the reader with bookId, chapterIndex 7 and
        // bookOpenType 2.
        d.readButton.performClick()
        assertFalse(d.isShowing)
        val i = a.started()
        assertEquals(ReadBookActivity::class.java.name, i.component!!.className)
        assertEquals("3", i.getStringExtra("bookId"))
        assertEquals(7, i.getIntExtra("chapterIndex", -1))
        assertEquals(2, i.getIntExtra("bookOpenType", -1))
        val d2 = BookInfoDialog(a, book, 0).apply { show() }
        d2.closeButton.performClick()
        assertFalse(d2.isShowing)
    }

    @Test fun sharePostsEachPlatformOnTheDefaultBus() = shares { got ->
        night()
        // 45 characters, so the shared text shows the cut to the first 40.
        val des = "一".repeat(45)
        val d = shareGrid(reader(), "长街灯火", des)
        // Night background, because night_theme is on and the host is ReadBookActivity.
        assertEquals(Color.parseColor("#0D0C0A"), d.bg())
        (0..3).forEach { d.tap(it) }
        assertEquals(listOf("Wechat", "WechatMoments", "QQ", "SinaWeibo"), got.map { it.type })
        // Each tap also logs an analytics event whose label names the platform, in the same order.
        assertEquals(listOf("微信分享", "朋友圈分享", "QQ分享", "微博分享"), TalkingDataSDK.events.takeLast(4).map { it.second!!["label"] })
        val p = got[2].params
        // QQ, at grid position 2, uses shareType 3 and carries the link, the title, the first 40
        // characters and the cover URL.
        assertEquals(listOf(3, "http://x/b/1", "长街灯火", des.take(40), cover), listOf(p.shareType, p.url, p.title, p.text, p.imageUrl))
    }

    @Test fun shareWithoutTitleSharesCachedImageInDayPaletteOffReader() = shares { got ->
        freshServer()
        night()
        // Empty title with BookDetailActivity as host: the day background is used even though
        // night_theme is on.
        val d = shareGrid(host(BookDetailActivity::class.java), "", "简介")
        assertEquals(Color.parseColor("#f6f6f6"), d.bg())
        // Taps Moments on each poll until an event carries an imagePath, since the cover must
        // first be downloaded and cached.
        idleMainUntil(what = "cached cover") { d.tap(1); got.last().params.imagePath != null }
        val p = got.last().params
        // Without a title the share is image-only: shareType 2 and no URL, and the cached file
        // must match the seeded cover byte for byte.
        assertEquals("WechatMoments" to 2, got.last().type to p.shareType)
        assertNull(p.url)
        assertArrayEquals(File("stubs/seed/cover.png").readBytes(), File(p.imagePath!!).readBytes())
    }

    @Test fun recommendLoadsCoverThenOpensBookAndReports() {
        freshServer()
        val a = reader()
        val d = RecommendDialog(a, RecommendResp(cover, 1, "2")).apply { show() }
        // disView is still hidden before the cover has loaded.
        assertNotEquals(View.VISIBLE, d.disView.visibility)
        idleMainUntil(what = "cover") { d.disView.visibility == View.VISIBLE }
        assertNotNull(d.imageView.drawable)
        d.imageView.performClick()
        val i = a.started()
        assertEquals(BookDetailActivity::class.java.name, i.component!!.className)
        assertEquals("2", i.getStringExtra("bookId"))
        // The last analytics entry is built from this response's values 1 and "2".
        assertEquals("1" to mapOf("id" to "1", "target" to "2"), TalkingDataSDK.events.last())
        assertFalse(d.isShowing)
    }

    @Test fun recommendRoutesByLocationAndReportsOnlyBooks() {
        val a = reader()
        val before = TalkingDataSDK.events.size
        // Location 2 opens recharge, 3 opens welfare, and 4 opens nothing. No cover is given, and
        // the click is still handled.
        for ((loc, cls) in listOf(2 to RechargeActivity::class.java, 3 to WelfareActivity::class.java, 4 to null)) {
            val d = RecommendDialog(a, RecommendResp(null, loc, "5")).apply { show() }
            d.imageView.performClick()
            assertEquals(cls?.name, a.started()?.component?.className)
            // The dialog stays open only when the click started nothing.
            assertEquals(cls == null, d.isShowing)
        }
        // None of these locations adds an analytics event.
        assertEquals(before, TalkingDataSDK.events.size)
    }

    @Test fun upgradeProgressMovesBarAndClosesAtFull() {
        val d = ProgressDialog(reader()).apply { show() }
        idleMain()
        assertEquals("0%", d.percentText!!.text.toString())
        d.setProgress(40)
        idleMain()
        // The background bar's laid-out width, the base for the proportional check below.
        val w = d.progressBgView!!.width
        assertTrue(w > 0)
        assertEquals("40%", d.percentText!!.text.toString())
        // The foreground width is the percentage of the background width in integer math. For
        // example, 40 of 300 px gives 120 px.
        assertEquals(w * 40 / 100, d.progressView!!.width)
        d.setProgress(100)
        // Reaching 100 closes the dialog at once, without idling the looper.
        assertFalse(d.isShowing)
    }

    @Test fun shelfDeletePopupForwardsItsButtons() {
        val a = reader()
        // Anchored on the activity's decor view.
        val p = BookshelfDeletePopup(a.window.decorView, a)
        p.show()
        idleMain()
        assertTrue(p.deleteCountView.isAttachedToWindow)
        // The popup root must be 60 dp tall, converted with the display density.
        assertEquals((60 * a.resources.displayMetrics.density).toInt(), p.deleteCountView.rootView.height)
        val clicked = mutableListOf<View>()
        p.setOnClickListener { clicked += it }
        listOf(p.selectAllView, p.backView, p.deleteCountView).forEach { it.performClick() }
        // One listener receives all three buttons, in click order.
        assertEquals(listOf(p.selectAllView, p.backView, p.deleteCountView), clicked)
        p.dismissPopup()
        // dismissPopup detaches the popup's views from the window.
        assertFalse(p.deleteCountView.isAttachedToWindow)
    }
}

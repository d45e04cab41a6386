/*
 * Puts two store adapters into a RecyclerView set as a WelfareActivity's content and checks what
 * they show and where taps go. BookAdapter4 shows a status area with exactly one visible child:
 * the empty text, a progress bar or a nested book list, as loading pauses and books arrive.
 * StoreNavigatorAdapter lays out navigator tabs in a nested list; tapping one records an analytics
 * event and starts its screen. Layout is forced by hand with fixed measure specs.
 */
package com.app.reader.ppxs

import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.StoreNavigatorBean
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.main.mail.adapter.BookAdapter4
import com.teltavik.read.ui.main.mail.adapter.StoreNavigatorAdapter
import com.teltavik.read.ui.welfare.WelfareActivity
import com.tendcloud.tenddata.TalkingDataSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18 store tag book grid, J19 store navigator: adapters in a RecyclerView of an app screen. */
@RunWith(RobolectricTestRunner::class)
class StoreAdaptersTest {
    /**
     * Fields are initialised per test instance, so each test gets its own activity and list.
     */
    private val host = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
    private val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); host.setContentView(this) }

    @After fun down() = Glide.tearDown()

    /**
     * The list is measured and laid out at 720x1280 twice, so children bound during the first
     * pass, such as nested lists, are laid out as well.
     */
    private fun lay() = repeat(2) { rv.measure(makeMeasureSpec(720, EXACTLY), makeMeasureSpec(1280, EXACTLY)); rv.layout(0, 0, 720, 1280) }
    /**
     * An item either contains tv_tag_book_name or is itself a TextView; the elvis picks whichever
     * applies, so one helper reads both nested lists.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it).findViewById(R.id.tv_tag_book_name) ?: getChildAt(it) as TextView).text.toString() }
    /**
     * Consumes the next started intent; bookId is null when the target is started without one.
     */
    private fun opened() = shadowOf(host).nextStartedActivity.run { component!!.className to getStringExtra("bookId") }

    @Test fun tagGridShowsBooksEmptyOrLoading() {
        val adapter = BookAdapter4()
        rv.adapter = adapter
        lay()
        val holder = rv.findViewHolderForAdapterPosition(0) as BookAdapter4.BookViewHolder
        // single throws unless exactly one child of the status layout is visible, which enforces
        // the one-at-a-time rule.
        fun shown() = holder.statusLayout.run { (0 until childCount).map { getChildAt(it) }.single { it.visibility == View.VISIBLE } }
        assertEquals(host.getString(R.string.screen_empty), (shown() as TextView).text.toString())
        // pauseLoading switches the status area to the progress bar.
        adapter.pauseLoading()
        assertTrue(shown() is ProgressBar)
        // Three books passed with 7 replace the progress bar with the nested list, and a new
        // layout pass binds its rows.
        adapter.updateBooksForTag(listOf(BookBean("1", "长街灯火"), BookBean("2", "剑鸣"), BookBean("5", "雨巷")), 7)
        lay()
        assertEquals(holder.recyclerView, shown())
        assertEquals(listOf("长街灯火", "剑鸣", "雨巷"), holder.recyclerView.texts())
        // Clicking the second row opens book 2's detail.
        holder.recyclerView.getChildAt(1).performClick()
        assertEquals(BookDetailActivity::class.java.name to "2", opened())
        // An empty list passed with 8 clears the nested adapter and brings back the empty text.
        adapter.updateBooksForTag(emptyList(), 8)
        lay()
        assertEquals(0, holder.recyclerView.adapter!!.itemCount)
        assertEquals(host.getString(R.string.screen_empty), (shown() as TextView).text.toString())
    }

    @Test fun navigatorTabsReportAndRoute() {
        val adapter = StoreNavigatorAdapter()
        rv.adapter = adapter
        // Going by the assertions below, the first bean routes to book detail with book 3, and the
        // second routes to welfare with no book id.
        adapter.setNavigators(listOf(StoreNavigatorBean(2, "排行", 1, 3), StoreNavigatorBean(4, "福利", 3, 0)))
        lay()
        val tabs = (rv.findViewHolderForAdapterPosition(0) as StoreNavigatorAdapter.NavigatorViewHolder).recyclerView
        assertEquals(listOf("排行", "福利"), tabs.texts())
        // The recorded events are cleared, so only the taps below are counted.
        TalkingDataSDK.events.clear()
        // Sends a down and then an up at the child's centre through the parent list rather than
        // calling performClick, so touch-based click handling on the list sees a real tap.
        fun tap(i: Int) = tabs.getChildAt(i).run {
            for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                tabs.dispatchTouchEvent(MotionEvent.obtain(0, 10, a, left + width / 2f, top + height / 2f, 0))
        }
        tap(1)
        // The welfare tab records exactly one event, named 6, with id 4 and an empty target.
        assertEquals("6" to mapOf("id" to "4", "target" to ""), TalkingDataSDK.events.single())
        assertEquals(WelfareActivity::class.java.name to null, opened())
        tap(0)
        // Tapping the first tab opens book detail with bookId 3.
        assertEquals(BookDetailActivity::class.java.name to "3", opened())
    }
}

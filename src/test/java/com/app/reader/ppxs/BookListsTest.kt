/*
 * Tests the author book list and the rank list against the stub server, covering activity setup,
 * view model paging, recycler rows and failure handling. loadState is compared as raw numbers: 3
 * after a refresh that loaded rows, 4 for a failed refresh, 7 for a failed load, and 8 once paging
 * has reached the end. Rank tests need AppCache.sysInitBean, filled through SettingVm.sysInit.
 * down() clears it and tears Glide down so each test starts from scratch.
 */
package com.app.reader.ppxs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbeno.network.AppCache
import com.solbeno.network.model.SysInitBean
import com.solbeno.stubserver.StubServer
import com.teltavik.read.databinding.ItemBookRankBinding
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.authorbook.AuThorBookVm
import com.teltavik.read.ui.authorbook.AuthorBookActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.rank.RankBooksAdapter
import com.teltavik.read.ui.rank.RankFgViewModel
import com.teltavik.read.ui.setting.SettingVm
import com.teltavik.read.utils.ext.getViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J7 author's books, J8 rank list, and their failure paths. */
@RunWith(RobolectricTestRunner::class)
class BookListsTest {
    @Before fun up() = freshServer()
    /**
     * The stub server is stopped even in tests that stopped it earlier.
     */
    @After fun down() { StubServer.stop(); Glide.tearDown(); AppCache.sysInitBean = null }

    /**
     * Builds AuthorBookActivity through full setup, with authorName as its only extra.
     */
    private fun author(name: String) = Robolectric.buildActivity(AuthorBookActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AuthorBookActivity::class.java).putExtra("authorName", name)).setup().get()
    /**
     * Reads the text of one view id from each row currently laid out, in position order. The !!
     * fails the test if a row lacks that view.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    private fun rankVm(args: android.os.Bundle): RankFgViewModel {
        // sysInit must finish before the rank view model reads the configured rank types, which is
        // why the wait comes before initArguments.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getViewModel(SettingVm::class.java).sysInit()
        idleMainUntil(what = "sys init") { AppCache.sysInitBean != null }
        // Both view models come from the activity's store. initArguments takes a fragment-style
        // Bundle directly.
        return main.getViewModel(RankFgViewModel::class.java).apply { initArguments(args) }
    }

    @Test fun authorBooksPageToTheEndOrShowEmpty() {
        val a = author("林墨")
        val b = a.binding
        val vm = a.obtainViewModel()
        // Waits for three rows shown, the refresh layout reporting no more data, and the page
        // still at 1.
        idleMainUntil(what = "author books") { b.rvBooks.childCount == 3 && b.refreshLayout.noMoreData && vm.page == 1 }
        // Child 1 of the title bar must show the author name passed in the extra.
        assertEquals("林墨", (b.titleBar.getChildAt(1) as TextView).text.toString())
        assertEquals(listOf("长街灯火", "星海剑歌", "城南旧事录"), b.rvBooks.texts(R.id.mBookNameTv))
        assertEquals(8, vm.loadState.value)
        // Row 2 is 城南旧事录. Clicking it must open the detail screen with bookId 5.
        b.rvBooks.getChildAt(2).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, next.component!!.className)
        assertEquals("5", next.getStringExtra("bookId"))
        // An author with no books hides the refresh layout and shows the empty container.
        val e = author("无名").binding
        idleMainUntil(what = "empty layout") { e.refreshLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, e.emptyLayout.emptyContainer.visibility)
        // A view model built outside any activity and observed forever, so the order of every
        // posted value is recorded.
        val fresh = AuThorBookVm(RuntimeEnvironment.getApplication()).apply { authorName = "林墨" }
        val seen = mutableListOf<Any>()
        fresh.loadState.observeForever { seen += it }
        fresh.books.observeForever { seen += it.map { book -> book.name } }
        // The two calls are issued back to back. The recorded order shows the second page follows
        // the first.
        fresh.loadAuthorBooks(); fresh.loadMore()
        idleMainUntil(what = "page two after page one") { fresh.loadState.value == 8 }
        // Expected order: the first page's three names, then 5, 6 and 8. books is posted only
        // once.
        assertEquals(listOf(listOf("长街灯火", "星海剑歌", "城南旧事录"), 5, 6, 8), seen)
    }

    @Test fun authorBooksOfflineKeepThePageAndRecover() {
        // Server down from the start, so the activity's first requests fail.
        StubServer.stop()
        val a = author("林墨")
        val vm = a.obtainViewModel()
        // Both requests fail: state 7 and books set to a non-null value, while the page stays 1
        // and the empty view shows.
        idleMainUntil(what = "failures") { vm.loadState.value == 7 && vm.books.value != null }
        assertEquals(1, vm.page)
        assertEquals(View.VISIBLE, a.binding.emptyLayout.emptyContainer.visibility)
        // After the server is back, a manual reload must fill three rows and hide the empty
        // container again.
        freshServer()
        vm.loadAuthorBooks()
        idleMainUntil(what = "reload") { a.binding.rvBooks.childCount == 3 }
        assertEquals(View.GONE, a.binding.emptyLayout.emptyContainer.visibility)
    }

    @Test fun rankListPagesToTheEndAndBindsTopThree() {
        val vm = rankVm(bundleOf("type" to 1))
        // Filter names come from the rank types loaded by sysInit, in server order. Type 1 selects
        // the first filter.
        assertEquals(listOf("畅销榜", "完结榜", "新书榜"), vm.filters.value!!.map { it.name })
        assertEquals(1, vm.rankType.value)
        vm.refreshBooks()
        // 3 marks a refresh that loaded rows.
        idleMainUntil(what = "rank books") { vm.loadState.value == 3 }
        val books = vm.books.value!!
        assertEquals(listOf("星海剑歌", "长街灯火", "雾港疑案"), books.map { it.name })
        // loadMore reaches the end (8) without adding to the three books.
        vm.loadMore()
        idleMainUntil(what = "no more") { vm.loadState.value == 8 }
        assertEquals(3, vm.books.value!!.size)
        val app = RuntimeEnvironment.getApplication()
        // A standalone RecyclerView measured at 360 × 4000 px, so at least four of the six items
        // (books + books) are laid out and bound.
        val rv = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            adapter = RankBooksAdapter().apply { setList(books + books) }
            measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 360, 4000)
        }
        val rows = (0 until 4).map { ItemBookRankBinding.bind(rv.getChildAt(it)) }
        // Positions 0 to 2 show the top1 to top3 icons, loaded from those resources.
        assertEquals(listOf(R.drawable.icon_top1, R.drawable.icon_top2, R.drawable.icon_top3),
            rows.take(3).map { shadowOf(it.ivTop.drawable).createdFromResId })
        // Only the first three positions get a top icon. From position 3 on, the icon is gone and
        // the rank number shows.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.ivTop.visibility })
        assertEquals(View.VISIBLE, rows[3].tvRank.visibility)
        // Position 3 shows rank 4 padded to two digits: "04".
        assertEquals("04", rows[3].tvRank.text.toString())
        assertEquals("12.5万人在听", rows[0].tvDataInfo.text.toString())
    }

    @Test fun rankLocationSelectsFilterAndFailuresKeepThePage() {
        // location_id 3 selects the filter with rank type 3, which sits at index 2.
        val vm = rankVm(bundleOf("type" to 1, "location_id" to 3))
        assertEquals(2, vm.selectedIndex)
        assertEquals(3, vm.rankType.value)
        vm.refreshBooks()
        idleMainUntil(what = "rank books") { vm.loadState.value == 3 }
        assertEquals(listOf("城南旧事录"), vm.books.value!!.map { it.name })
        // Server stopped: loadMore fails with 7 and the page stays 1.
        StubServer.stop()
        vm.loadMore()
        idleMainUntil(what = "load more failure") { vm.loadState.value == 7 }
        assertEquals(1, vm.page)
        // A failed refresh gives 4 but keeps the one book already loaded.
        vm.refreshBooks()
        idleMainUntil(what = "refresh failure") { vm.loadState.value == 4 }
        assertTrue(vm.books.value!!.size == 1)
        // With an empty rank_type list, initArguments falls back to rank type 0.
        AppCache.sysInitBean = SysInitBean(SysInitBean.CommomConfig(rank_type = emptyList()))
        vm.initArguments(bundleOf("type" to 1))
        assertEquals(0, vm.rankType.value)
    }
}

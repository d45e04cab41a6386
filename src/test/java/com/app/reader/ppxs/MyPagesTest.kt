/*
 * Drives the My tab, the category tab, the messages list and the announcement screen against the
 * stub backend, asserting bound texts and which activity each click starts. Each test starts from
 * a freshly seeded server. The teardown resets the server, Glide, the cached user and the default
 * locale, so no test sees another's state. Small helpers find the fragment in main_container, read
 * TextViews by id and take the simple class name of the next started activity.
 */
package com.app.reader.ppxs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.utils.putPrefString
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.AppCache
import com.solbeno.stubserver.StubServer
import com.teltavik.read.databinding.FragmentMy1Binding
import com.teltavik.read.databinding.FragmentTypeBinding
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.ui.main.my.MyFragment1
import com.teltavik.read.ui.main.type.SortFg
import com.teltavik.read.ui.main.type.TypeFragment
import com.teltavik.read.ui.message.AnnouncementActivity
import com.teltavik.read.ui.message.MyMessageActivity
import com.teltavik.read.ui.search.SearchActivity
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
import java.util.Locale

/** J3 My page, J4 category page, J5 my messages, J6 announcements. */
@RunWith(RobolectricTestRunner::class)
class MyPagesTest {
    @Before fun up() = freshServer()
    /**
     * The locale is set back to US because one test switches the JVM-wide default, which would
     * otherwise carry into later tests.
     */
    @After fun down() { StubServer.stop(); Glide.tearDown(); AppCache.user = null; Locale.setDefault(Locale.US) }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleMain() }
    /**
     * Gives the fragment currently attached to main_container; the !! fails the test if none is
     * attached.
     */
    private fun MainActivity.page() = supportFragmentManager.findFragmentById(R.id.main_container)!!
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Reads only children that are already laid out, so the list must be bound before the call;
     * the results come back in child order.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).text(id) }
    /**
     * Pops the next intent from the shadow's queue, so each call consumes one started activity and
     * yields its simple class name.
     */
    private fun opened(a: android.app.Activity) = shadowOf(a).nextStartedActivity.component!!.className.substringAfterLast('.')

    /**
     * Posting true on the UP_USER channel makes the page rebind its user state; idleMain delivers
     * it before the assertions.
     */
    private fun upUser() { LiveEventBus.get("UP_USER", Boolean::class.java).post(true); idleMain() }

    @Test fun myPageShowsUserAndVipAndOpensScreens() {
        // The login flag is set before MainActivity is built, so the page starts logged in and
        // hides the login button.
        putPrefString("is_login", "1")
        Locale.setDefault(Locale.GERMANY)
        val main = main()
        // Selecting tab 1 swaps the My page into main_container.
        main.findViewById<TabLayout>(R.id.main_tabs)!!.getTabAt(1)!!.select(); idleMain()
        val f = main.page() as MyFragment1
        val b = FragmentMy1Binding.bind(f.requireView())
        assertEquals(View.GONE, b.mLoginBtn.visibility)
        // The user info arrives from the stub server off the main thread, so the test polls until
        // the name is bound.
        idleMainUntil(what = "user info") { b.nameText.text.toString() == "听书人" }
        assertEquals(listOf("ID:  10001", "60书币", "立即开通", "尊贵VIP、全场无广告"),
            listOf(b.idText, b.cionText, b.buttonVip, b.tvVipContent).map { it.text.toString() })
        // The app bar is scrolled by half its range through its behavior. The background alpha
        // must then lie strictly between 0 and 255, that is, partly faded.
        val bar = b.appBarLayout
        ((bar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior)
            .onNestedPreScroll(b.root, bar, b.scrollView, 0, bar.totalScrollRange / 2, IntArray(2), ViewCompat.TYPE_TOUCH)
        assertTrue(b.backgroundLayout.background.alpha in 1..254)
        // Making the cached user a VIP with an expiry timestamp and rebroadcasting turns the
        // button into the renew text and the content line into the expiry text.
        AppCache.user = AppCache.user!!.copy(is_vip = 1, vip_expire_timestamp = 1718712000000)
        upUser()
        assertEquals("续费", b.buttonVip.text.toString())
        // The expected text is fixed while the default locale is German, so this pins the expiry
        // format against the default locale.
        assertEquals("会员到期时间：2024-06-18", b.tvVipContent.text.toString())
        val views = listOf(b.optionsLayout, b.vipLayout, b.messageLayout, b.optionsText, b.historyLayout, b.userLikeLayout,
            b.signLayout, b.ivSetting, b.userInfoLayout)
        // Each click consumes exactly one started intent, so the order of the views must match the
        // order of the expected screens.
        assertEquals(listOf("FeedBackActivity", "VipActivity", "MyMessageActivity", "RechargeActivity", "BookHistoryActivity",
            "UserLikeActivity", "WelfareActivity", "MesWebActivity", "UserInfoActivity"),
            views.map { it.performClick(); opened(main) })
        // After the flag switches to logged out and the page rebinds, the login button shows again
        // and the user info row routes to LoginActivity.
        putPrefString("is_login", "0")
        upUser()
        assertEquals(View.VISIBLE, b.mLoginBtn.visibility)
        b.userInfoLayout.performClick()
        assertEquals("LoginActivity", opened(main))
    }

    @Test fun categoryTabsShowTheirPagesAndSearchOpens() {
        val main = main()
        val f = main.page() as TypeFragment
        val b = FragmentTypeBinding.bind(f.requireView())
        // Each tab uses a custom view, and its tab_title TextView holds the text that is shown.
        val tabs = (0 until b.tab.tabCount).map { b.tab.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title)!! }
        assertEquals(listOf("男生", "女生"), tabs.map { it.text.toString() })
        b.tab.getTabAt(1)!!.select(); idleMain()
        assertEquals(1, b.viewPager.currentItem)
        // Dividing by scaledDensity gives sp: the unselected tab reads 16 and the selected one 20,
        // so selecting a tab enlarges its title.
        assertEquals(listOf(16f, 20f), tabs.map { it.textSize / it.resources.displayMetrics.scaledDensity })
        // Both SortFg pages exist as child fragments, and each one's root view is a TextView
        // showing its tab name.
        assertEquals(setOf("男生", "女生"),
            f.childFragmentManager.fragments.filterIsInstance<SortFg>().map { (it.view as TextView).text.toString() }.toSet())
        b.btnBack.performClick()
        assertEquals(SearchActivity::class.java.simpleName, opened(main))
    }

    @Test fun myMessagesListOpensAnnouncementsOfItsType() {
        val a = Robolectric.buildActivity(MyMessageActivity::class.java).setup().get()
        val rv = a.binding.recyclerView
        // The messages load asynchronously, so the test waits until both rows are bound.
        idleMainUntil(what = "messages") { rv.childCount == 2 }
        assertEquals(listOf("系统公告", "评论回复"), rv.texts(R.id.tv_title))
        assertEquals(listOf("新书上架", "赞了你的评论"), rv.texts(R.id.tv_content))
        // The second row is the comment-reply item, and clicking it must pass type 2 to
        // AnnouncementActivity.
        rv.getChildAt(1).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AnnouncementActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("type", 0))
    }

    @Test fun announcementsOfBothTypesBind() {
        val app = RuntimeEnvironment.getApplication()
        // Each triple gives the type extra, the expected top bar title and the expected sender
        // names of the two rows.
        for ((type, title, names) in listOf(Triple(1, "公告", listOf("书城小编", "书城小编")), Triple(2, "好书情报局", listOf("读者阿青", "书城小编")))) {
            val a = Robolectric.buildActivity(AnnouncementActivity::class.java,
                Intent(app, AnnouncementActivity::class.java).putExtra("type", type)).setup().get()
            val rv = a.binding.mRvComment
            idleMainUntil(what = "announcements $type") { rv.childCount == 2 }
            // The title is read as the top bar's second child.
            assertEquals(title, (a.binding.mTopBar.getChildAt(1) as TextView).text.toString())
            // Every row's view type equals the type extra the screen was started with.
            assertEquals(listOf(type, type), (0..1).map { rv.adapter!!.getItemViewType(it) })
            assertEquals(names, rv.texts(R.id.tv_name))
            assertEquals(if (type == 1) listOf("五一听书活动开启", "新书上架") else listOf("回复了你的评论", "赞了你的评论"), rv.texts(R.id.tv_title))
        }
    }
}

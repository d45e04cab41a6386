/*
 * Exercises the SettingVm obtained from a live ReadBookActivity against the stub backend. Its
 * calls run in the background and post results to LiveData, so the tests idle the main looper
 * until the values appear. They check that the notify and recommend switches reach the server,
 * that sysInit caches its bean in AppCache, and that logout clears the login flag. They also check
 * that after account deletion a further call yields no result and shows no toast.
 */
package com.app.reader.ppxs

import android.widget.TextView
import com.common.utils.getPrefString
import com.solbeno.network.AppCache
import com.solbeno.network.repository.UserRepository
import com.solbeno.stubserver.StubServer
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.setting.SettingVm
import com.teltavik.read.utils.ext.getViewModel
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** J11 settings actions (SettingVm). */
@RunWith(RobolectricTestRunner::class)
class SettingVmTest {
    private lateinit var host: ActivityController<ReadBookActivity>
    private lateinit var vm: SettingVm
    @Before fun up() {
        freshServer(); host = Robolectric.buildActivity(ReadBookActivity::class.java).setup()
        // The view model is scoped to the host activity, which the teardown destroys.
        vm = host.get().getViewModel(SettingVm::class.java)
    }
    /**
     * AppCache.sysInitBean is reset because sysInit stores into it, and it would otherwise leak
     * into later tests.
     */
    @After fun down() { host.pause().stop().destroy(); AppCache.sysInitBean = null; StubServer.stop() }

    @Test fun settingsInitAndLogout() {
        vm.setNotify(0); vm.setRecommend(0); vm.sysInit()
        idleMainUntil(what = "settings") { vm.notifyResult.value == true && vm.recommendResult.value == true && vm.initSuccess.value == true }
        // Reads the user back from the server to confirm that both switches were saved as 0.
        val user = runBlocking { UserRepository().getUserInfo() }
        assertEquals(0 to 0, user.is_notify to user.is_recommend)
        val bean = vm.sysInitBean.value!!
        assertSame(bean, AppCache.sysInitBean)
        assertEquals("客服微信：ppxs_service", bean.commom_config!!.config!!.contact_string)
        assertEquals(listOf("畅销榜", "完结榜", "新书榜"), bean.commom_config!!.rank_type!!.map { it.name })

        vm.logout()
        // logoutResult stays null until logout finishes, so waiting for a non-null value avoids
        // racing the background call.
        idleMainUntil(what = "logout") { vm.logoutResult.value != null }
        assertEquals(true, vm.logoutResult.value)
        assertEquals("0", getPrefString("is_login"))
    }

    @Test fun deletedAccountLogsOutOnlyOnServerSideAndRefusesSettings() {
        vm.deleteAccount()
        idleMainUntil(what = "logout after deletion") { vm.logoutResult.value != null }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("注销成功", toast.text.toString())
        // Deletion reports false as the logout result and leaves is_login unset, instead of
        // writing "0" as a plain logout does.
        assertEquals(false, vm.logoutResult.value)
        assertNull(getPrefString("is_login"))
        vm.setNotify(1)
        vm.deleteAccount()
        // Waits until the view model scope has no child jobs, so both later calls have finished
        // before the checks that they produced nothing.
        idleMainUntil(what = "calls to end") { vm.viewModelScope.coroutineContext.job.children.none() }
        assertNull(vm.notifyResult.value)
        // Only the deletion toast was shown; the second deleteAccount showed none.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}

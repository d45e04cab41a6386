/*
 * Sends account, preference and startup requests through the base class's execute and exposes each
 * outcome through LiveData fields. Account deletion chains into logout, and logout resets the
 * local login flag. Each field is set only after its request returns without throwing.
 */
package com.teltavik.read.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.common.utils.putPrefString
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.SysInitBean
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.UserRepository

class SettingVm(application: Application) : BaseViewModel(application) {
    /**
     * Both repositories are built on first use, so one that no method touches is never created.
     */
    private val userRepository by lazy { UserRepository() }
    private val bookRepository by lazy { BookRepository() }

    val logoutResult = MutableLiveData<Boolean>()
    val initSuccess = MutableLiveData<Boolean>()

    val recommendResult = MutableLiveData<Boolean>()
    val notifyResult = MutableLiveData<Boolean>()


    val sysInitBean = MutableLiveData<SysInitBean>()
    fun deleteAccount() {
        execute({
            userRepository.deleteAccount()

            ToastUtils.showShort("注销成功")
            // logout starts its own execute call, so a deletion that throws skips both the toast
            // and the logout.
            logout()

        }, isShowLoading = false)
    }

    fun logout() {
        execute({
            userRepository.getLogout()
            // mark the user as logged out in the local store
            putPrefString("is_login", "0")
            logoutResult.value = true
        }, {
            logoutResult.value = false
        })
    }

    fun setAutoPayChapter(isAuto: Int) {
        execute({
            // No LiveData is set here, so callers get no signal of the outcome.
            userRepository.setAutoPayChapter(isAuto)
        }, isShowLoading = false)
    }

    fun setNotify(isNotify: Int) {
        execute({
            userRepository.setNotify(isNotify)
            notifyResult.value = true
        }, isShowLoading = false)
    }

    fun setRecommend(isRecommend: Int) {
        execute({
            userRepository.setRecommend(isRecommend)
            recommendResult.value = true

        }, isShowLoading = false)
    }

    fun sysInit() {
        execute({
            sysInitBean.value = bookRepository.sysInit()
            // Set after sysInitBean, so an observer of this flag can read the bean.
            initSuccess.value = true
        }, isShowLoading = false)
    }
}

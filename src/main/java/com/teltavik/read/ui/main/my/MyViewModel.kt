package com.teltavik.read.ui.main.my

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.UserInfoBean
import com.solbeno.network.repository.UserRepository

class MyViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { UserRepository() }

    private var userLiveData= MutableLiveData<UserInfoBean>()

    fun getUserInfo(){
        launchRequest({
            // Setting value from launchRequest's block assumes it runs on the main thread;
            // postValue would be needed otherwise.
            // The cache is filled first and the LiveData value copies it, so observers that read
            // AppCache.user see the new user.
            AppCache.user=repository.getUserInfo()
            getUserLiveData().value=AppCache.user

        },{

        })
    }

    fun getUserLiveData(): MutableLiveData<UserInfoBean> {
        return userLiveData
    }
}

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
            getUserLiveData().value=repository.getUserInfo()
            // The cache copies the LiveData value, so "UP_USER" listeners and observers see the
            // same user.
            AppCache.user=getUserLiveData().value

        },{

        })
    }

    fun getUserLiveData(): MutableLiveData<UserInfoBean> {
        return userLiveData
    }
}

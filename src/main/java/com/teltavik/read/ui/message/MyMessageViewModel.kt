package com.teltavik.read.ui.message

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.MyMessage
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.getMyMessageList
import com.blankj.utilcode.util.LogUtils

class MyMessageViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }

    var messageList = MutableLiveData<List<MyMessage>>()

    /**
     * On success the repository's list replaces messageList. On failure the error text goes to
     * LogUtils.e and the list keeps its previous value.
     */
    fun loadMessages() {
        launch(
            block = {
                messageList.value = getMyMessageList().list
            },
            error = {
                LogUtils.e(it.message.toString())
            }
        )
    }
}

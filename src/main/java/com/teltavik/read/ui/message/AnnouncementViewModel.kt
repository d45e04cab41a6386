/*
 * loadData fetches the message list for the current type through launchRequest, wraps each element
 * in an AnnouncementEntity that carries that type, and posts the resulting list to
 * messageLiveData. The type must be set before loadData runs, because it is read only when the
 * request block executes.
 */
package com.teltavik.read.ui.message

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.AnnouncementEntity
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.getMessageList

import com.blankj.utilcode.util.LogUtils

class AnnouncementViewModel(application: Application) : BaseViewModel(application) {
    private val repository by lazy {
        BookRepository()
    }

    var messageLiveData = MutableLiveData<List<AnnouncementEntity>>()

    var type = 0

    fun loadData() {
        launchRequest({
            val pageResult = getMessageList(type)
            val data = pageResult.list
            val messages = arrayListOf<AnnouncementEntity>()
            data.forEach {
                // The screen's type is stored in every entity, so all rows from one load share the
                // same type.
                messages.add(AnnouncementEntity(it, type))
            }
            // postValue hands the list to the main thread, whichever thread the request block runs
            // on.
            messageLiveData.postValue(messages)
        }) {
            // On failure the error text goes to LogUtils.e and messageLiveData keeps its previous
            // value.
            LogUtils.e(it.message.toString())
        }
    }
}

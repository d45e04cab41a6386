/*
 * Fetches an author's books from BookRepository in pages of 20, gathers them in bookList and
 * republishes that list through books. loadAuthorBooks restarts at page 1; loadMore waits for it,
 * moves page forward and reports progress as numeric codes on loadState.
 */
package com.teltavik.read.ui.authorbook

import android.app.Application

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.repository.BookRepository

class AuThorBookVm(application: Application) : BaseViewModel(application) {
    private val repository by lazy {
        BookRepository()
    }

    val books = MutableLiveData<MutableList<BookBean>>()
    val bookList = mutableListOf<BookBean>()//全量
    val loadState = MutableLiveData<Int>()

    var page = 1
    var authorName = ""
    // The first page's request; loadMore waits for it, so a later page never lands ahead of it.
    private var firstLoad: Job? = null

    fun loadAuthorBooks() {
        firstLoad = launch({
            bookList.clear()
            page = 1
            val result = repository.authorBooks(authorName, page, 20)
            bookList.addAll(result.list)
            // Posts the same list instance each time, so observers see the pages appended in
            // place.
            books.value = bookList
        }, {
            books.value = mutableListOf()
        })
    }

    fun loadMore() {
        launch({
            firstLoad?.join()
            loadState.value = 5
            page++
            val result = repository.authorBooks(authorName, page, 20)
            if (result.list.isNotEmpty()) {
                bookList.addAll(result.list)
                books.value = bookList
                loadState.value = 6
                // A short page ends paging: a page of 13 items posts 6 and then 8.
                if (20 > result.list.size) {
                    loadState.value = 8
                }
            } else {
                loadState.value = 6
                // Stepping back keeps page on the last non-empty page, so the next call asks for
                // the same page number again.
                page--
                loadState.value = 8
            }

        }, {
            page--
            loadState.value = 7
        })
    }
}

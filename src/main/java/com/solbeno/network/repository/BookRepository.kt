/*
 * Wraps remote calls on ServiceCreator.apiService in suspend functions that pass each response
 * through apiData() and return its typed result. Most methods forward their arguments unchanged,
 * while a few build a HashMap, turn it into a request body with mapToBody() and add fixed fields.
 * The class keeps no state of its own, and sysInit is the only method that writes shared state.
 * Every method must be called from a coroutine.
 */
package com.solbeno.network.repository

import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.BaseBean
import com.solbeno.network.model.BookDetailBean
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.model.CommentList
import com.solbeno.network.model.Default
import com.solbeno.network.model.HistoryBean
import com.solbeno.network.model.RankBookList
import com.solbeno.network.model.SysInitBean

class BookRepository {

    /**
     * The page size is always 200, so callers can only choose the page number, and both values are
     * sent as strings.
     */
    suspend fun bookHistory(pn: Int): HistoryBean {
        val map = HashMap<String, String>()
        map["count"] = "200"
        map["page"] = pn.toString()
        return ServiceCreator.apiService.bookHistory(map.mapToBody()).apiData()
    }

    suspend fun authorBooks(author: String, page: Int, count: Int): HistoryBean {
        return ServiceCreator.apiService.authorBooks(author, page, count).apiData()
    }

    suspend fun getBookList(id: Int): BookStoreContentResult {
        return ServiceCreator.apiService.getBookList(id).apiData()
    }

    suspend fun getBookInfo(bookId: Long): BookDetailBean {
        return ServiceCreator.apiService.getBookInfo(bookId).apiData()
    }

    suspend fun checkOrder(order_number: String): Default {
        return ServiceCreator.apiService.checkOrder(order_number).apiData()
    }

    suspend fun getCode(phone: String): Default {
        // The second argument is always the constant "1", so callers only supply the phone number.
        return ServiceCreator.apiService.getCode(phone, "1").apiData()
    }

    suspend fun getCommentList(
        book_id: Int,
        count: Int,
        page: Int
    ): CommentList {
        return ServiceCreator.apiService.getCommentList(book_id, count, page).apiData()
    }
    suspend fun deleHistory(): Default {
        return ServiceCreator.apiService.deleteHistory().apiData()
    }
    /**
     * bookids goes to the server as one string, and nothing here splits or checks it.
     */
    suspend fun deleteShujia(bookids:String): Default {
        return ServiceCreator.apiService.deleShujia(bookids).apiData()
    }
    suspend fun feedback(
        type: Int,
        content: String,
        screenshots: String,
        contact_way: String
    ): Default {
        // The map holds Any values, so type is sent as an Int rather than turned into a string as
        // in the other maps here.
        val map = HashMap<String, Any>()
        map["type"] = type
        map["content"] = content
        map["screenshots"] = screenshots
        map["contact_way"] = contact_way
        return ServiceCreator.apiService.feedback(map.mapToBody()).apiData()
    }
    suspend fun addReadInfo(
        bookId: Int,
        chapterId: Int,
        time: Long
    ): BaseBean {
        // The time argument is sent under the key "duration", every value is turned into a string,
        // and type is always "1".
        val map = HashMap<String, String>()
        map["book_id"] = bookId.toString()
        map["chapter_id"] = chapterId.toString()
        map["duration"] = time.toString()
        map["type"] = "1"
        return ServiceCreator.apiService.addReadeInfo(map.mapToBody()).apiData()
    }
    suspend fun rankBook(type: Int, rankType: Int, page: Int, count: Int): RankBookList {
        return ServiceCreator.apiService.rankBook(type, rankType, page, count).apiData()
    }
    // The config is also kept in AppCache, where the rank and My pages read it.
    suspend fun sysInit(): SysInitBean {
        // The also block runs only after apiData() returns normally, so if the call throws,
        // AppCache keeps its previous value.
        return ServiceCreator.apiService.sysInit().apiData().also { AppCache.sysInitBean = it }
    }
}

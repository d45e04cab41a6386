/*
 * A book row as stored in the book table, with save() writing it through the app's shared
 * AppDatabase.
 */
package com.solbeno.network.db.entity

import com.teltavik.read.App

class BookBean(
    var book_id: String = "",
    var name: String? = null,
    var description: String? = null,
    var book_author: String? = null,
    var category: String? = null,
    var update_status: String? = null,
    var cover: String? = null,
    var is_add: Int = 0,
    var durChapterIndex: Int = 0,
    var total_chapter: Int = 0,
    var durChapterTime: Long = 0
) {
    /**
     * The database is opened on first access to App.db, which may be this call.
     */
    fun save(): Boolean = App.db.saveBook(this)
}

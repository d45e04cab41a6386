/*
 * Writes and reads single rows of the chapter table, keyed by book id and chapter index.
 */
package com.solbeno.network.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.solbeno.network.db.entity.BookChapter

class ChapterDao(private val helper: SQLiteOpenHelper) {

    // Inserts the chapter or replaces the stored one at the same book and index.
    fun update(chapter: BookChapter) {
        val values = ContentValues().apply {
            put("book_id", chapter.book_id)
            put("chapter_index", chapter.index)
            put("chapter_id", chapter.chapter_id)
            put("name", chapter.name)
            put("url", chapter.url)
            put("is_pay", chapter.is_pay)
        }
        helper.writableDatabase.insertWithOnConflict("chapter", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Gives null when no row matches; otherwise only the first row read is used.
     */
    fun getChapter(bookId: String, index: Int): BookChapter? =
        helper.readableDatabase.rawQuery(
            "SELECT chapter_id, name, url, is_pay FROM chapter WHERE book_id = ? AND chapter_index = ?",
            arrayOf(bookId, index.toString())
        ).use { c ->
            if (c.moveToFirst()) BookChapter(bookId, c.getInt(0), index, c.getString(1), c.getString(2), c.getInt(3)) else null
        }
}

/*
 * Opens ppxs.db at schema version 1 and creates its tables on first open from a SQL script in
 * assets. It stores books itself, while chapter rows go through a ChapterDao that shares this
 * helper.
 */
package com.solbeno.network.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.solbeno.network.db.entity.BookBean

// The app's own SQLite database; its tables are made from assets/schema.sql.
class AppDatabase(private val context: Context) : SQLiteOpenHelper(context, "ppxs.db", null, 1) {
    /**
     * The DAO asks this helper for the database on each call, so it keeps no connection of its
     * own.
     */
    val chapterDao = ChapterDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        val sql = context.assets.open("schema.sql").bufferedReader().use { it.readText() }
        // The script may use ';' only between statements, since each piece between semicolons runs
        // as one statement; blank pieces, such as the one after the last ';', are skipped.
        sql.split(';').filter { it.isNotBlank() }.forEach { db.execSQL(it) }
    }

    /**
     * Nothing runs on upgrade, so raising the version alone leaves the old tables unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    // Inserts the book or replaces the stored one with the same book_id.
    fun saveBook(book: BookBean): Boolean {
        val values = ContentValues().apply {
            put("book_id", book.book_id)
            put("name", book.name)
            put("description", book.description)
            put("book_author", book.book_author)
            put("category", book.category)
            put("update_status", book.update_status)
            put("cover", book.cover)
            put("is_add", book.is_add)
            put("durChapterIndex", book.durChapterIndex)
            put("total_chapter", book.total_chapter)
            put("durChapterTime", book.durChapterTime)
        }
        // insertWithOnConflict returns -1 on failure, so the result is true once the row is
        // written.
        return writableDatabase.insertWithOnConflict("book", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L
    }
}

/*
 * A PlainActivity that shows the bookId extra. start puts the bookId and from extras on the intent
 * and launches it.
 */
package com.teltavik.read.ui.bookdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class BookDetailActivity : PlainActivity(R.string.screen_book_detail, "bookId") {
    companion object {
        fun start(context: Context, bookId: String?, from: Int) {
            val intent = Intent(context, BookDetailActivity::class.java).putExtra("bookId", bookId).putExtra("from", from)
            // A non-Activity context has no task to join, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/*
 * A PlainActivity showing the "type" extra, which start sets.
 */
package com.teltavik.read.ui.user

import android.content.Context
import android.content.Intent
import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class UserLikeActivity : PlainActivity(R.string.screen_user_like, "type") {
    companion object {
        fun start(context: Context?, type: Int) {
            // A null context starts nothing. Unlike BookDetailActivity.start, no NEW_TASK flag is
            // added.
            context?.startActivity(Intent(context, UserLikeActivity::class.java).putExtra("type", type))
        }
    }
}

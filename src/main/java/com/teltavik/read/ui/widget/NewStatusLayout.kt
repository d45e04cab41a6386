/*
 * Switches a FrameLayout between a centred spinner, a full-size empty message, and whatever
 * content children it holds. The two status views are added first in init. Children inflated from
 * XML are added after construction, so they come later. Every switch walks all children and sets
 * visibility by identity: content is any child that is neither status view, so no list of content
 * views is kept.
 */
package com.teltavik.read.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.app.reader.ppxs.R

/** Shows a progress view, an empty text, or its own content children, one at a time. */
class NewStatusLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val loading = ProgressBar(context)
    private val empty = TextView(context)

    init {
        empty.setText(R.string.screen_empty)
        empty.gravity = Gravity.CENTER
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(empty, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts in the content state, so both status views are GONE until showLoading or
        // showEmpty is called.
        showContent()
    }

    fun showLoading() = show(loading)

    fun showEmpty() = show(empty)

    fun showContent() = show(null)

    private fun show(status: View?) {
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            // Anything not one of the two status views counts as content, including children added
            // later at runtime.
            val content = v !== loading && v !== empty
            // A null argument means content: each content child becomes VISIBLE and both status
            // views GONE. A status view argument makes only that view VISIBLE and hides all
            // content.
            v.visibility = if (v === status || (status == null && content)) VISIBLE else GONE
        }
    }
}

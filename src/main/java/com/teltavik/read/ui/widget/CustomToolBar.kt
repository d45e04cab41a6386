/*
 * Builds a fixed title bar in code inside one FrameLayout. A back arrow is pinned to the start
 * edge, a title is centred, and a right-hand text is pinned to the end edge. All three views are
 * created and added once in init. Callers change them only through the public setters, which touch
 * the views directly and keep no other state.
 */
package com.teltavik.read.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import app.reader.core.util.DensityUtil
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.reader.ppxs.R

/** Title bar: back arrow on the left, centred title, an optional right-side element. */
class CustomToolBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val back = ImageView(context)
    private val title = TextView(context)
    private val right = TextView(context)

    init {
        // 12 dp in pixels. It is used for every padding and as the unit for the minimum height.
        val pad = DensityUtil.dp2px(12)
        // 4 × 12 dp = 48 dp minimum height, so the bar keeps its size even when the title is
        // empty.
        minimumHeight = 4 * pad
        // Back arrow drawable from the AppCompat resources, padded 12 dp on each side to enlarge
        // its touch area.
        back.setImageResource(R.drawable.abc_ic_ab_back_material)
        back.setPadding(pad, pad, pad, pad)
        title.textSize = 17f
        title.setTextColor(0xFF262626.toInt())
        right.setPadding(pad, 0, pad, 0)
        addView(back, LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        // In a FrameLayout, Gravity.CENTER centres the title on the whole bar rather than in the
        // space left between the side views. The title therefore stays centred however wide they
        // are.
        addView(title, LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        addView(right, LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    /**
     * Wraps the Kotlin lambda in a View.OnClickListener on the arrow. A later call replaces the
     * earlier listener.
     */
    fun setOnClickLeftListener(l: () -> Unit) {
        back.setOnClickListener { l() }
    }

    /**
     * GONE removes the right view from layout. The centred title is placed against the whole bar,
     * so its position does not change either way.
     */
    fun setRightVisible(show: Boolean) {
        right.visibility = if (show) VISIBLE else GONE
    }
}

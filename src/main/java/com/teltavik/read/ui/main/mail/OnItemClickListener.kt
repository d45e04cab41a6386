/*
 * A RecyclerView touch listener that turns single taps into item clicks through a GestureDetector,
 * reporting the tapped holder and its adapter position.
 */
package com.teltavik.read.ui.main.mail

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Reports single taps on a RecyclerView's items with their holder and position. */
open class OnItemClickListener : RecyclerView.OnItemTouchListener {
    private var detector: GestureDetector? = null

    open fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {}

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Created on the first touch, because it needs a context from the RecyclerView, then
        // reused.
        val d = detector ?: GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child = rv.findChildViewUnder(e.x, e.y) ?: return false
                val vh = rv.getChildViewHolder(child)
                // NO_POSITION applies to holders removed or not yet laid out; taps on them are
                // dropped.
                if (vh.bindingAdapterPosition == RecyclerView.NO_POSITION) return false
                onItemClick(vh, vh.bindingAdapterPosition)
                return true
            }
        }).also { detector = it }
        d.onTouchEvent(e)
        // Never intercepts, so child views and scrolling still receive every event.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

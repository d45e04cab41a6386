/*
 * Gives a RecyclerView edge effects in a colour taken from its context's highlightColor().
 */
package com.teltavik.read.lib

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import app.novel.base.utils.ext.highlightColor

object ATH {
    // Overscroll glow in the app's accent colour.
    fun applyEdgeEffect(rv: RecyclerView) {
        // The factory builds a fresh EdgeEffect for each direction the RecyclerView asks for, each
        // coloured from the view's own context.
        rv.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int) =
                EdgeEffect(view.context).apply { color = view.context.highlightColor() }
        }
    }
}

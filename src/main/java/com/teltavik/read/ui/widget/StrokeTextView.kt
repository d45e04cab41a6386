/*
 * An open AppCompatTextView subclass with no members of its own, so other classes can extend it.
 */
package com.teltavik.read.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class StrokeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)

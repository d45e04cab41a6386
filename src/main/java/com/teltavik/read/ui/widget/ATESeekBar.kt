/*
 * An AppCompatSeekBar built from XML attributes, with no behaviour added.
 */
package com.teltavik.read.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class ATESeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)

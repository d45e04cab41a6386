/*
 * A LinearLayout subclass that takes its XML attributes and adds no members.
 */
package com.teltavik.read.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class InsetsNavigationLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

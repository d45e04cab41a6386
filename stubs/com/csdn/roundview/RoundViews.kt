// Stands in for com.csdn.roundview (not served): plain image, text and button views.
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class CircleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
class RoundImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
class RoundTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
class RoundButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)

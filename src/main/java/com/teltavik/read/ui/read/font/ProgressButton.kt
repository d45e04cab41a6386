package com.teltavik.read.ui.read.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Button text; in buttonMode 1 it shows the download progress as "n%". */
class ProgressButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var buttonMode = 0
        set(value) {
            field = value
            // Switching to mode 1 shows the current progress at once.
            if (value == 1) text = "$progress%"
        }
    var progress = 0
        set(value) {
            // Clamped: 150 shows 100% and -5 shows 0%.
            field = value.coerceIn(0, 100)
            if (buttonMode == 1) text = "$field%"
        }
}

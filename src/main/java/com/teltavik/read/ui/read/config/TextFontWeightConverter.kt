/*
 * A tappable text view that shows three weight labels and colours the one matching the stored text
 * weight. Tapping opens a list dialog, and choosing an item saves its index to
 * ReadBookConfig.textBold, moves the highlight and then calls onWeightChanged.
 */
package com.teltavik.read.ui.read.config

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import app.novel.base.ui.dialog.alert
import app.novel.base.utils.ext.highlightColor
import app.novel.base.utils.ext.styleDialog
import com.app.reader.ppxs.R
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.ui.widget.StrokeTextView

class TextFontWeightConverter(context: Context, attrs: AttributeSet?) : StrokeTextView(context, attrs) {

    private val weightLabels = SpannableString("中/粗/细")
    /**
     * One span instance is reused for every update, so removing it before setting it again leaves
     * at most one label coloured.
     */
    private val highlightSpan = ForegroundColorSpan(context.highlightColor())

    // Invoked after the user has picked a new weight in the dialog.
    var onWeightChanged: (() -> Unit)? = null

    init {

        text = weightLabels

        // Highlight the weight currently stored in config
        if (!isInEditMode) {
            // Skipped when isInEditMode, so the layout preview never reads ReadBookConfig.
            updateHighlight(ReadBookConfig.textBold)
        }

        setOnClickListener {

            showWeightDialog()

        }

    }

    // Weights 0, 1 and 2 highlight the labels at offsets 0, 2 and 4.
    private fun updateHighlight(weight: Int) {
        weightLabels.removeSpan(highlightSpan)
        // Any other weight leaves no label highlighted, because the span has already been removed.
        when (weight) {
            Typeface.BOLD -> weightLabels.setSpan(highlightSpan, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            Typeface.NORMAL -> weightLabels.setSpan(highlightSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            2 -> weightLabels.setSpan(highlightSpan, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        text = weightLabels
    }

    private fun showWeightDialog() {
        context.alert(titleResource = R.string.text_font_weight_converter) {
            val types = context.resources.getStringArray(R.array.text_font_weight).toList()
            // The chosen list position is stored directly as the weight, so the order of the
            // text_font_weight array must match the values updateHighlight handles.
            items(types) { _, index ->
                ReadBookConfig.textBold = index
                updateHighlight(index)
                onWeightChanged?.invoke()
            }
        }.show().styleDialog()
    }

}

/*
 * Colours a dialog's positive, negative and neutral buttons with the app's colorAccent resource.
 */
package app.novel.base.utils.ext

import android.app.AlertDialog
import android.content.Context
import androidx.core.content.ContextCompat
import com.app.reader.ppxs.R

fun Context.highlightColor(): Int = ContextCompat.getColor(this, R.color.colorAccent)

// Buttons in the highlight colour.
fun AlertDialog.styleDialog(): AlertDialog = apply {
    for (b in intArrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
        // getButton gives null for a button the dialog lacks, so absent buttons are skipped.
        getButton(b)?.setTextColor(context.highlightColor())
    }
}

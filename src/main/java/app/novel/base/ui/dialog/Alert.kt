/*
 * A small builder for list dialogs. Context.alert makes an AlertBuilder, sets the title from a
 * string resource, then runs the caller's init block on it, where items can add a selectable list.
 * show() then builds and displays the dialog.
 */
package app.novel.base.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertBuilder(ctx: Context) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(ctx)

    fun items(items: List<CharSequence>, onItemSelected: (DialogInterface, Int) -> Unit) {
        builder.setItems(items.toTypedArray()) { dialog, which -> onItemSelected(dialog, which) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(titleResource: Int, init: AlertBuilder.() -> Unit): AlertBuilder =
    AlertBuilder(this).apply {
        builder.setTitle(titleResource)
        init()
    }

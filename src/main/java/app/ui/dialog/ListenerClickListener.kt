/*
 * Turns a (View) -> Unit lambda into a View.OnClickListener for click handling.
 */
package app.ui.dialog

import android.view.View

class ListenerClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}

/*
 * Wraps a lambda as a click listener, forwarding every clicked view.
 */
package app.ui.action

import android.view.View

class ActionClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}

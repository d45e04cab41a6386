/*
 * Lets a lambda serve as View.OnClickListener; each click invokes it with the view.
 */
package app.ui.click

import android.view.View

class CallbackClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}

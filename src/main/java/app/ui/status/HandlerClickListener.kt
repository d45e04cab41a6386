/*
 * Click listener that hands every clicked view to the supplied lambda.
 */
package app.ui.status

import android.view.View

class HandlerClickListener(private val callback: (View) -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {
        callback(v)
    }

}

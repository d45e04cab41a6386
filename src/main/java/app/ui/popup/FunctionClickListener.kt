/*
 * Wraps a Kotlin lambda as a View.OnClickListener and passes the clicked view through.
 */
package app.ui.popup

import android.view.View

class FunctionClickListener(val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}

/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view through.
 */
package app.ui

import android.view.View

class LambdaClickListener(private val callback: (View) -> Unit) : View.OnClickListener{
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}

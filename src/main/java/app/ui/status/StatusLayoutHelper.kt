/*
 * Forwards loading and content state changes directly to the wrapped NewStatusLayout.
 */
package app.ui.status

import com.teltavik.read.ui.widget.NewStatusLayout

class StatusLayoutHelper(private val layout: NewStatusLayout) {
    fun showLoading() {
        layout.showLoading()
    }
    fun showContent() {
        layout.showContent()
    }
}

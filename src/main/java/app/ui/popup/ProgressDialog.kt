/*
 * Shows a borderless, transparent progress dialog whose bar, cursor and percent label move
 * together. onCreate sets up the window, inflates the layout, finds the four views and tints the
 * bar with the primary colour. setProgress widens the bar to a share of the background's width and
 * centres the cursor and label on its end. show() posts setProgress(0) so widths are read after
 * layout, and reaching 100 closes the dialog.
 */
package app.ui.popup

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.app.reader.ppxs.R

class ProgressDialog(context: Context) : Dialog(context) {

    var percentText: TextView? = null
    var progressView: View? = null
    var progressBgView: View? = null
    var cursorView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_upgrade_progress)

        percentText = findViewById(R.id.tv_progress)
        progressView = findViewById(R.id.view_progress)
        progressBgView = findViewById(R.id.view_progress_bg)
        cursorView = findViewById(R.id.iv_cursor)
        (progressView?.background as GradientDrawable).setColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.colorPrimary, context.theme
            )
        )
    }

    override fun show() {
        super.show()
        // Posting waits for layout; before it, widths read as 0.
        progressView?.post {
            setProgress(0)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun setProgress(progress: Int) {
        val layoutParams = progressView?.layoutParams
        // Example: a 400 px background at 25 gives a 100 px bar; progressBgView must be set, so
        // onCreate has to have run.
        val offsetX: Int = progressBgView!!.width * progress / 100
        layoutParams?.width = offsetX
        progressView?.layoutParams = layoutParams
        // Center the cursor and the percent label on the end of the progress bar
        cursorView?.x = (progressView?.left!! + offsetX - cursorView?.width!! / 2).toFloat()
        // The label is centred on the bar's end the same way as the cursor.
        percentText?.x = (progressView?.left!! + offsetX - percentText!!.width / 2).toFloat()
        percentText?.text = "$progress%"
        // Reaching 100 dismisses the dialog by itself.
        if (progress == 100){
            dismiss()
        }
    }
}

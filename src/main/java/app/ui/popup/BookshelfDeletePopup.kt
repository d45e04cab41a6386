/*
 * Shows a full-width, 60dp-high bar at the bottom of the anchor's window with back, select-all and
 * delete-count buttons. The constructor inflates the layout once and points all three buttons at
 * this object. This object passes each click on to the single listener given through
 * setOnClickListener, so that listener has to tell the buttons apart by the view it receives. show
 * and dismissPopup toggle the same PopupWindow built in init.
 */
package app.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.app.reader.ppxs.R
import app.reader.core.util.DensityUtil

@SuppressLint("ClickableViewAccessibility")
class BookshelfDeletePopup(val anchorView: View, context: Context) : View.OnClickListener {

    private var popupWindow: PopupWindow
    /**
     * Public so callers can change the button text while the popup is in use.
     */
    var deleteCountView: TextView
    var backView:TextView
    var selectAllView: TextView
    private var clickListener: View.OnClickListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_shujia_dele_bottom, null)
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60))
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        deleteCountView = contentView.findViewById(R.id.tv_delete_count)
        backView = contentView.findViewById(R.id.tv_sj_back)
        selectAllView = contentView.findViewById(R.id.tv_select_all)
        backView.setOnClickListener(this)
        selectAllView.setOnClickListener(this)
        deleteCountView.setOnClickListener(this)
    }

    fun dismissPopup() {
        popupWindow.dismiss()
    }

    fun show() {
        // Non-focusable, so the window under the bar keeps input focus while the bar is visible.
        popupWindow.isFocusable = false
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
        popupWindow.update()
    }

    override fun onClick(v: View) {
        // Until a listener is set, clicks on the three buttons are dropped.
        clickListener?.onClick(v)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

}

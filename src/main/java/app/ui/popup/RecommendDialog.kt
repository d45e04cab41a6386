/*
 * Shows a dimmed, full-width recommendation dialog built from a RecommendResp, with an image
 * loaded from the response's url and a close button. After onCreate sets the layout,
 * setupListeners starts the image load and wires both views; the load callback reveals the close
 * button. Tapping the image routes by the response's location to book detail, recharge or welfare,
 * then dismisses the dialog.
 */
package app.ui.popup

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import app.reader.core.helper.EventReporter
import com.teltavik.read.utils.CoverImageLoader
import com.app.reader.ppxs.R
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.solbeno.network.model.RecommendResp
import org.jetbrains.anko.startActivity

/**
 * 首页推荐
 */
class RecommendDialog(
        mContext: Activity,
        mRecommendResp: RecommendResp
) : Dialog(mContext) {

    private var recommend: RecommendResp = mRecommendResp
    private var activity = mContext

    lateinit var disView: ImageView
    lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The no-title feature is requested before setContentView, since window features cannot be
        // requested once content is added.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recommend)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A dim level of 0.6 applies together with the FLAG_DIM_BEHIND added below.
        val windowAttr = window?.attributes
        windowAttr?.let {
            it.dimAmount = 0.6f
            window?.attributes = it
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//灰度
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//背景宽度

        setCanceledOnTouchOutside(true)

        disView = findViewById(R.id.iv_dis)
        imageView = findViewById(R.id.image)
        setupListeners()
    }

    /**
     * Must run after the findViewById calls in onCreate, because both lateinit views are used here
     * and would throw if still unset.
     */
    fun setupListeners(){
        CoverImageLoader.loadImage(imageView, recommend.url){ showRecommendImage(it) }
        disView.setOnClickListener { onCloseClick(it) }
        imageView.setOnClickListener { onRecommendClick(it) }
    }

    /**
     * Image loader callback that makes the close button visible when invoked; it ignores its
     * argument and returns 0.
     */
    private fun showRecommendImage(it: Int?): Int {
        disView.visibility = View.VISIBLE
        return 0
    }

    fun onCloseClick(v: View){
        dismiss()
    }

    fun onRecommendClick(v: View){

        // Location 1 reports the click and opens book detail for book_ids, 2 opens recharge and 3
        // opens welfare. Any other value does nothing and leaves the dialog open.
        when(recommend.location){
            1 -> {
                EventReporter.report("1",recommend.location.toString(),recommend.book_ids)
                BookDetailActivity.start(activity, recommend.book_ids, 0)
                dismiss()
            }

            2 -> {
                activity.startActivity<RechargeActivity>()
                dismiss()
            }

            3 -> {
                activity.startActivity<WelfareActivity>()
                dismiss()
            }
        }
    }


}

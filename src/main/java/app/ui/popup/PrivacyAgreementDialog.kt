/*
 * Shows a dialog asking the user to accept the user agreement and privacy policy. onCreate builds
 * the prompt with two coloured, clickable title spans and two underlined links, and each of them
 * opens WebActivity with a title and page address. Declining dismisses the dialog and ends the
 * process. Agreeing only forwards the click to the listener set through setOnClickListener, so
 * that listener decides whether the dialog closes.
 */
package app.ui.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.TextView
import com.app.reader.ppxs.R
import com.teltavik.read.ui.web.WebActivity
import org.jetbrains.anko.startActivity
import kotlin.system.exitProcess

/**
 * 隐私政策界面
 */
class PrivacyAgreementDialog(
        context: Activity
) : Dialog(context), View.OnClickListener{

    /**
     * Kept as an Activity because WebActivity is started from it and the colour resources are read
     * from it.
     */
    val activity: Activity = context

    private var agreeView: TextView?= null
    private var cancelView: TextView ?= null
    private var permissionView: TextView ?= null
    private var userPermissionView: TextView ?= null
    private var contentView: TextView ?= null
    private var clickListener: View.OnClickListener? = null

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before setContentView, because a window feature
        // requested after content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Tapping outside does not close the dialog.
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_premissions2)

        agreeView = findViewById(R.id.tv_agree)
        cancelView = findViewById(R.id.tv_no)
        userPermissionView = findViewById(R.id.tv_userPermission)
        permissionView = findViewById(R.id.tv_permission)
        contentView = findViewById(R.id.tv_content)
         val userAgreement = "  为了更好地为您提供阅读服务，请阅读并同意《用户协议》及《隐私政策》"

        //用户协议
        val plainText: SpannableString = SpannableString(userAgreement)

        //可点击的内容
        val userAgreementSpan = AgreementLinkSpan("https://h5.app.example/userAagreement.html","用户协议")
        val privacyPolicySpan = AgreementLinkSpan("https://h5.app.example//privacyPolicy.html","隐私政策")

        //需要改变颜色的内容
        val userAgreementColorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.colorPrimary))
        val privacyPolicyColorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.colorPrimary))

        //设置高亮和点击超链接的范围
        plainText.setSpan(userAgreementColorSpan, userAgreement.indexOf("《"), userAgreement.indexOf("及"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        plainText.setSpan(privacyPolicyColorSpan, userAgreement.indexOf("及") + 1, plainText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        plainText.setSpan(userAgreementSpan, userAgreement.indexOf("《"), userAgreement.indexOf("及"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        plainText.setSpan(privacyPolicySpan, userAgreement.indexOf("及") + 1, plainText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpans receive taps; without it the spans would only
        // change colour.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        // Sets the colour drawn behind a link while it is pressed.
        contentView?.highlightColor = Color.parseColor("#36969696")
        contentView?.text = plainText

        // Declining calls exitApp, which dismisses the dialog and then ends the process with
        // status 0.
        cancelView?.setOnClickListener { exitApp(it) }

        agreeView?.setOnClickListener(this)

        // Assigning flags replaces every paint flag with underline alone, which is why
        // anti-aliasing is switched back on below.
        permissionView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        userPermissionView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

        permissionView?.paint?.isAntiAlias = true
        userPermissionView?.paint?.isAntiAlias = true
        userPermissionView?.setOnClickListener {
            openUserAgreement(it)
        }
        permissionView?.setOnClickListener {
            openPrivacyPolicy(it)
        }
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun exitApp(v: View){
        dismiss()
        exitProcess(0)
    }

    private fun openUserAgreement(v: View) {
        activity.startActivity<WebActivity>(
                WebActivity.KEY_TITLE to "用户协议",
                WebActivity.KEY_URL to "https://h5.app.example/userAagreement.html")
    }

    private fun openPrivacyPolicy(v: View) {
        activity.startActivity<WebActivity>(
                WebActivity.KEY_TITLE to "隐私政策",
                WebActivity.KEY_URL to "https://h5.app.example//privacyPolicy.html")
    }

    /**
     * Clickable span that opens WebActivity with its title and address. updateDrawState turns off
     * the default link underline, so only the colour span styles the text.
     */
    inner class AgreementLinkSpan(val url: String, val title: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity.startActivity<WebActivity>(
                    WebActivity.KEY_TITLE to title,
                    WebActivity.KEY_URL to url)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

}

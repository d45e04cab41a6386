/*
 * Shows a bottom-anchored share sheet with four targets, built from parallel arrays of names,
 * platform names and day or night icons. onCreate styles the window and colours, then fills the
 * adapter through populateItems with the url, title, description and image given to the
 * constructor. A tap uses web page sharing when title and description are both non-empty and image
 * sharing otherwise, then records a tracking event. Either path posts a ShareEvent on the default
 * EventBus rather than sharing directly.
 */
package app.ui.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ShareEvent
import app.share.ShareBean
import app.utils.ImageCacheUtil
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import cn.jiguang.share.weibo.SinaWeibo
import com.app.reader.ppxs.R
import com.teltavik.read.App
import com.teltavik.read.share.ShareItemAdapter
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.config.AppConfig
import org.greenrobot.eventbus.EventBus

/**
 * 分享
 */
class ShareDialog(
        context: Activity,
        val url: String,
        val title: String,
        val des: String,
        val img: String
) : Dialog(context) {

    val activity: Activity = context
    var adapter: ShareItemAdapter? = null
        /**
         * Readable from outside but assigned only in onCreate, so it is null before the dialog is
         * created.
         */
        private set

    //分享名称
    private val shareNames = arrayOf("微信", "朋友圈", "QQ", "微博")
    //分享名称对应类型
    private val shareTypes = arrayOf(Wechat.Name, WechatMoments.Name, QQ.Name, SinaWeibo.Name)
    //分享图标
    private val shareIcons = intArrayOf(R.mipmap.ic_weixin, R.mipmap.ic_weixin_circle, R.mipmap.ic_qq_share, R.mipmap.ic_weibo_share)

    /**
     * Read by the same index as shareNames, shareTypes and shareIcons, so all four arrays must
     * keep matching order and be at least as long as shareNames.
     */
    private val nightShareIcons = intArrayOf(R.mipmap.ic_night_weixin, R.mipmap.ic_night_weixin_circle, R.mipmap.ic_night_qq_share, R.mipmap.ic_night_weibo_share)

    override fun onCreate(savedInstanceState: Bundle?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Window background, outside-touch behaviour and animation are set before super.onCreate;
        // requestWindowFeature in particular has to come before setContentView.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.bottom_menu_animation)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_share)
        window?.let {
            // A full-screen window with zero decor padding and bottom gravity lets the sheet sit
            // flush against the bottom edge; the dim amount is 0.3.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(0))
            it.decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = it.attributes
            lp.dimAmount = 0.3f
            lp.gravity = Gravity.BOTTOM

            it.attributes = lp
            it.setGravity(Gravity.BOTTOM)
        }

        //背景
        val cl_bg = findViewById<ConstraintLayout>(R.id.cl_bg)
        //标题
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        //取消
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        //线
        val lineView = findViewById<View>(R.id.line)

        // Dark colours are used only when the night theme is on and the dialog was opened from
        // ReadBookActivity; every other case gets the light colours.
        if(AppConfig.isNightTheme() && activity is ReadBookActivity){
            cl_bg.setBackgroundColor(Color.parseColor("#0D0C0A"))
            tvTitle.setTextColor(Color.parseColor("#BFBFBF"))
            tvCancel.setTextColor(Color.parseColor("#BFBFBF"))
            lineView.setBackgroundColor(Color.parseColor("#2b2b2b"))
        }else{
            tvTitle.setTextColor(Color.parseColor("#000000"))
            tvCancel.setTextColor(Color.parseColor("#000000"))
            cl_bg.setBackgroundColor(Color.parseColor("#f6f6f6"))
            lineView.setBackgroundColor(Color.parseColor("#E5E5E5"))
        }

        val mShareItemList = ArrayList<ShareBean>()
        adapter = ShareItemAdapter()
        adapter?.setOnClickListener(object : ShareItemAdapter.OnShareClickListener {
            override fun onShareClick(item: ShareBean) {

                // A web page share needs both title and description to be non-empty; if either is
                // empty, the item's image is shared instead.
                if (item.title.isNotEmpty() && item.des.isNotEmpty()) {
                    shareWebPage(item)
                } else {
                    shareImage(item)
                }
                // Tracking happens after the share event is posted; a type outside these four
                // records nothing.
                when (item.type) {
                    Wechat.Name -> {
                        App.getInstance().trackEvent("我的页","微信分享")
                    }

                    WechatMoments.Name -> {
                        App.getInstance().trackEvent("我的页","朋友圈分享")
                    }

                    QQ.Name -> {
                        App.getInstance().trackEvent("我的页","QQ分享")
                    }

                    SinaWeibo.Name -> {
                        App.getInstance().trackEvent("我的页","微博分享")
                    }
                }
            }
        })
        val mRecyclerView = findViewById<RecyclerView>(R.id.mShareItem)
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 4)
        mRecyclerView.adapter = adapter

        // Uses the same night condition as the colours above, so the icon set matches the
        // background.
        populateItems(mShareItemList, AppConfig.isNightTheme() && activity is ReadBookActivity)
        adapter?.setData(mShareItemList)

        //取消
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(FunctionClickListener { dismiss() })

        // Tapping the view with id constraintLayout dismisses too, besides the cancel text.
        findViewById<ConstraintLayout>(R.id.constraintLayout).setOnClickListener(FunctionClickListener { dismiss() })
    }

    fun populateItems(data: MutableList<ShareBean>, isNightMode: Boolean) {
        for (i in shareNames.indices) {
            // Every item carries the same url, title, description and image; only the name, type
            // and icon differ by index.
            data.add(ShareBean(shareNames[i], shareTypes[i], if (isNightMode) nightShareIcons[i] else shareIcons[i], url, title, des, img))
        }
    }

    fun shareImage(item: ShareBean) {
        val params = ShareParams()
        // image share
        params.shareType = 2
        // Image sharing sends a local path that ImageCacheUtil gives for the image address, not
        // the address itself.
        params.imagePath = ImageCacheUtil.getInstance().getLocalPath(item.imgUrl)
        EventBus.getDefault().post(ShareEvent(item.type, params))
    }

    fun shareWebPage(item: ShareBean) {
        val params = ShareParams()
        // web page share
        params.shareType = 3
        params.url = item.url
        params.title = item.title
        // The description is cut to at most 40 characters: a 55-character text keeps its first 40,
        // and a 12-character text stays whole.
        val sub = item.des.substring(0, if (item.des.length < 40) item.des.length else 40)
        params.text = sub
        // Web page sharing passes the image as an address, unlike shareImage, which passes a local
        // path.
        params.imageUrl = item.imgUrl
        EventBus.getDefault().post(ShareEvent(item.type, params))
    }



}

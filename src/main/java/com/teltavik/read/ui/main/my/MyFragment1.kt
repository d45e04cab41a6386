/*
 * Builds the account screen: it makes the status bar transparent, fades in a header background as
 * the app bar collapses, shows the cached user's name, ID, coins and VIP state, and opens a screen
 * for each tapped row. User data starts with initData's request. MyViewModel stores the result in
 * AppCache.user and then sets its LiveData. Both that LiveData's observer and the "UP_USER" bus
 * event call updateUserInfo, which redraws from AppCache.user. Views are sized inside posted
 * runnables, so measured heights already exist when they are read.
 */
package com.teltavik.read.ui.main.my

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.common.utils.getPrefString
import com.common.utils.getScreenHeight
import com.common.utils.getStatusBarHeight
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentMy1Binding
import com.teltavik.read.ui.feedback.FeedBackActivity
import com.teltavik.read.ui.history.BookHistoryActivity
import com.teltavik.read.ui.message.MyMessageActivity
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.user.LoginActivity
import com.teltavik.read.ui.user.UserInfoActivity
import com.teltavik.read.ui.user.UserLikeActivity
import com.teltavik.read.ui.vip.VipActivity
import com.teltavik.read.ui.web.MesWebActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.teltavik.read.utils.CoverImageLoader
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.ext.visible
import com.teltavik.read.utils.toDateString
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.solbeno.network.AppCache
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import org.jetbrains.anko.startActivity

/**
 * 我的
 */
class MyFragment1 : VMBaseFragment<MyViewModel>(R.layout.fragment_my1) {

    private val binding by viewBinding(FragmentMy1Binding::bind)
    /**
     * Formats the scroll ratio with at most two decimals. US symbols keep "." as the decimal
     * point, so the string parses back with toFloat in every locale. initView sets FLOOR rounding,
     * so the ratio is always rounded down.
     */
    private var decimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))

    override val viewModel: MyViewModel
        get() = getViewModel(MyViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, when the fragment is already attached, so context is the host activity
        // that the cast in initStatusBar needs.
        initStatusBar()
    }

    override fun initStatusBar() {
        val statusBar = ImmersionBar.with(context as Activity)
        statusBar.transparentStatusBar()
        statusBar.fitsSystemWindows(false)
        statusBar.statusBarDarkFont(true)
        statusBar.init()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observeEvents() {
        super.observeEvents()
        arrayOf("UP_USER").forEach { event ->
            LiveEventBus.get(event, Boolean::class.java).observe(this, Observer<Boolean> {
                // The posted Boolean is ignored: any post on "UP_USER" redraws from AppCache.user.
                updateUserInfo()
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The header background starts fully transparent, and handleAppBarOffset raises its alpha
        // later. mutate gives this view its own drawable state, so the alpha change does not reach
        // other views that load the same drawable.
        binding.backgroundLayout.background.mutate().alpha = 0
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // post defers the work until after layout, so measuredHeight holds the real size rather
        // than 0.
        binding.bottomBgLayout.post { syncToolbarHeight() }
        // 调整底部视图高度
        binding.scrollView.post { adjustContentHeight() }
        // AppBar 监听
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offMax ->
            handleAppBarOffset(appBarLayout, offMax)
        })
        // 用户信息
        updateUserInfo()
        // updateUserInfo first draws whatever AppCache.user already holds. The observer then
        // redraws when the request from initData delivers a new user.
        observeUserInfo()
        // VIP权益列表初始化
        initVipList()
        // 点击事件
        binding.optionsLayout.setOnClickListener { openFeedback(it) }
        binding.vipLayout.setOnClickListener { openVip(it) }
        binding.messageLayout.setOnClickListener { openMessages(it) }
        binding.optionsText.setOnClickListener { openRecharge(it) }
        binding.historyLayout.setOnClickListener { openHistory(it) }
        binding.userLikeLayout.setOnClickListener { openUserLikes(it) }
        binding.signLayout.setOnClickListener { openWelfare(it) }
        binding.ivSetting.setOnClickListener { openMessageWeb(it) }
        binding.userInfoLayout.setOnClickListener { openUserInfoOrLogin(it) }
    }


    /**
     * 背景布局的高度与底部背景布局的测量高度保持一致
     */
    private fun syncToolbarHeight() {
        binding.backgroundLayout.layoutParams.apply {
            // Reassigning layoutParams requests a new layout pass, which changing the height field
            // alone would not do.
            height = binding.bottomBgLayout.measuredHeight
        }.also { binding.backgroundLayout.layoutParams = it }
    }

    /**
     * 根据屏幕高度和各视图的测量高度设置底部视图的高度
     */
    private fun adjustContentHeight() {
        val screenHeight = getScreenHeight()
        val scrollHeight = binding.scrollView.measuredHeight
        // 状态栏的高度
        val bottomPadding = getStatusBarHeight(requireContext()).toInt()
        val toolbarHeight = binding.toolbar.measuredHeight
        // Example: a screen of 2400, a scroll view of 2000, a status bar of 80 and a toolbar of
        // 150 give 2400 − 2000 + 80 − 150 = 330, so the bottom view gets 330 − 159 = 171 px.
        val bottomAdHeight = screenHeight - scrollHeight + bottomPadding - toolbarHeight
        binding.bottomView.layoutParams.apply {
            // If the content is taller than the screen the height is held at 0, since LayoutParams
            // would read -1 and -2 as MATCH_PARENT and WRAP_CONTENT.
            height = (bottomAdHeight - 159).coerceAtLeast(0)
        }.also { binding.bottomView.layoutParams = it }
    }

    /**
     * The offset is 0 when the app bar is expanded and −totalScrollRange when it is fully
     * collapsed. Example: a range of 400 and an offset of −150 give 150 / 400 = 0.375, which is
     * floored to "0.37", so alpha becomes (255 × 0.37).toInt() = 94.
     */
    private fun handleAppBarOffset(appBarLayout: AppBarLayout, offset: Int) {
        /*
         纵向滚动的偏移量
         appBarLayout.totalScrollRange => 是 AppBarLayout 整体向上滚动的总距离
         offset 为负值，故需要取绝对值。
        */
        val maxTitleOffset = abs(offset)
        val deltaY = decimalFormat.format(maxTitleOffset.toFloat() / appBarLayout.totalScrollRange.toFloat()).toFloat()
        // 按滚动比例设置背景布局的透明度
        binding.backgroundLayout.background.mutate().alpha = (255 * deltaY).toInt()

        // The branches are checked in order. Any offset under 100 hides the background, even at
        // full collapse when totalScrollRange is under 100. Only exact equality with
        // totalScrollRange counts as collapsed, so every offset short of it keeps the transparent
        // toolbar and the first settings icon.
        when {
            // 背景布局不可见
            maxTitleOffset < 100 -> {
                binding.backgroundLayout.visibility = View.INVISIBLE

            }
            // 完全折叠时显示标题并切换工具栏颜色
            maxTitleOffset == appBarLayout.totalScrollRange -> {
                binding.backgroundLayout.visibility = View.VISIBLE
                binding.viewToolbar.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.tvTitle.visible( true)
                binding.ivSetting.setBackgroundResource(R.drawable.ic_my_setting1)
            }

            else -> {
                binding.backgroundLayout.visibility = View.VISIBLE
                // An alpha of 00 makes the toolbar fully transparent, so the fading background
                // shows through it.
                binding.viewToolbar.setBackgroundColor(Color.parseColor("#00ffffff"))
                binding.tvTitle.visible( false)
                binding.ivSetting.setBackgroundResource(R.drawable.ic_my_setting)
            }
        }
    }

    /**
     * 意见反馈
     */
    private fun openFeedback(view: View) {
        requireActivity().startActivity<FeedBackActivity>()
    }

    /**
     * VIP
     */
    private fun openVip(view: View) {
        requireActivity().startActivity<VipActivity>()
    }

    /**
     * 消息
     */
    private fun openMessages(view: View) {
        requireActivity().startActivity<MyMessageActivity>()
    }

    /**
     * 充值
     */
    private fun openRecharge(view: View) {
        requireActivity().startActivity<RechargeActivity>()
    }

    /**
     * 历史记录
     */
    private fun openHistory(view: View) {
        requireActivity().startActivity<BookHistoryActivity>()
    }

    /**
     * 想看列表
     */
    private fun openUserLikes(view: View) {
        UserLikeActivity.start(activity, 1)
    }

    /**
     * 福利
     */
    private fun openWelfare(view: View) {
        requireActivity().startActivity<WelfareActivity>()
    }

    /**
     * 消息详情网页
     */
    private fun openMessageWeb(view: View) {
        requireActivity().startActivity<MesWebActivity>(Pair(MesWebActivity.KEY_URL, "https://h5.reader.example/msgDetail.html"))
    }

    /**
     * 用户信息
     */
    private fun openUserInfoOrLogin(view: View) {
        // Only the stored string "1" counts as logged in. Any other value opens the login screen.
        if (getPrefString("is_login") == "1") {
            requireActivity().startActivity<UserInfoActivity>()
        } else {
            requireActivity().startActivity<LoginActivity>()
        }
    }

    /**
     * 观测用户信息
     */
    private fun observeUserInfo() {
        viewModel.getUserLiveData().observe(viewLifecycleOwner) { updateUserInfo() }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo() {
        // The login button shows whenever the stored flag is not "1", whatever AppCache.user
        // holds.
        binding.mLoginBtn.visible( getPrefString("is_login") != "1")
        val user = AppCache.user
        // A null AppCache.user leaves the name, ID and coin values empty.
        binding.nameText.text = user?.nickname
        binding.idText.text = "ID:  ${user?.user_id ?: ""}"
        CoverImageLoader.loadImage(binding.mImg, user?.head_pic)
        binding.cionText.text = "${user?.gold ?: ""}书币"
        val isVip = user?.is_vip
        // is_vip must equal 1, and null or any other number gets the non-VIP look. Both branches
        // set the same text, colors and backgrounds, so switching state fully repaints those
        // views.
        if (user != null && isVip != null && isVip == 1) {
            // 到期时间
            val validDate = user.vip_expire_timestamp.toDateString()
            binding.tvVipContent.text = "会员到期时间：$validDate"
            binding.ivVipBg.setBackgroundResource(R.drawable.bg_my_vip_yes)
            binding.buttonVip.text = "续费"
            binding.buttonVip.setTextColor(Color.parseColor("#1C1C1C"))
            binding.buttonVip.setBackgroundResource(R.drawable.bg_button_my_vip_yes)
            binding.tvVipTitle.setTextColor(Color.parseColor("#EEB581"))
            binding.tvVipContent.setTextColor(Color.parseColor("#F9EDDA"))
        } else {
            binding.tvVipContent.setTextColor(Color.parseColor("#A7AEC1"))
            binding.tvVipTitle.setTextColor(Color.parseColor("#6A6F7C"))
            binding.ivVipBg.setBackgroundResource(R.drawable.bg_my_vip_no)
            binding.tvVipContent.text = "尊贵VIP、全场无广告"
            binding.buttonVip.text = "立即开通"
            binding.buttonVip.setTextColor(Color.parseColor("#FFFFFF"))
            binding.buttonVip.setBackgroundResource(R.drawable.bg_button_my_vip_no)

        }
        // The fixed contact text is used when any link in the sysInitBean chain is null.
        binding.rechargeText.text = AppCache.sysInitBean?.commom_config?.config?.contact_string ?: "客服微信：support_example"
    }

    /**
     * VIP 图标
     */
    private val vipIcons  = listOf(R.drawable.ic_my_vip1, R.drawable.ic_my_vip2, R.drawable.ic_my_vip3, R.drawable.ic_my_vip4)

    /**
     * VIP权益列表
     */
    private fun initVipList() {
        binding.vipList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Turning off nested scrolling stops this list's drags from being passed on to the
        // enclosing scrolling parents.
        binding.vipList.isNestedScrollingEnabled=false
        val adapter=MyVipAdapter().apply {
            // Stable IDs must be set before the adapter is attached. RecyclerView rejects the
            // change once observers are registered.
            setHasStableIds(true)
        }
        binding.vipList.adapter=adapter
        adapter.setList(vipIcons)
    }

    override fun initData() {
        // Only starts the request. The result reaches the views through the LiveData observed in
        // observeUserInfo.
        viewModel.getUserInfo()
    }


}

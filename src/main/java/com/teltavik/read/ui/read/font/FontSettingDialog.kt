/*
 * Shows a full-screen, bottom-anchored font picker dialog. onViewCreated calls initialize, which
 * connects the RecyclerView to a new FontSettingAdapter and applies day or night colours before
 * loadFonts runs. This order means the adapter already exists when the font list arrives.
 * loadFonts fetches fonts on the IO dispatcher, then switches to Main to put a system-font entry
 * first and pass the list to the adapter. Closing the dialog also notifies the host activity when
 * it implements DismissCallback.
 */
package com.teltavik.read.ui.read.font

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.teltavik.read.config.AppConfig
import com.teltavik.read.databinding.DialogFontSetingBinding
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.solbeno.network.model.FontInfo
import com.solbeno.network.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FontSettingDialog:DialogFragment () {


    /**
     * Nullable because it is only created in setupViews, and calls made through ?. before that do
     * nothing.
     */
    private var adapter: FontSettingAdapter? = null


    /**
     * Binds to the root already inflated in onCreateView, so it can only be read once the view
     * exists.
     */
    val binding:DialogFontSetingBinding by viewBinding { fragment ->
        DialogFontSetingBinding.bind(fragment.requireView())
    }

    /**
     * The host activity implements this to learn when the dialog closes.
     */
    interface DismissCallback {
        fun dismiss()
    }

    fun getDismissHost(): DismissCallback? = activity as? DismissCallback

    /**
     * The normal dismissal runs first and the activity is told afterwards; a host without
     * DismissCallback gets no notice.
     */
    override fun dismiss() {
        super.dismiss()
        getDismissHost()?.dismiss()
    }

    fun loadFonts()= binding.run {
        GlobalScope.launch(Dispatchers.IO)  {
            // A failed request leaves the list empty.
            val fontsList = try { UserRepository().bookFont() } catch (e: Exception) { return@launch }

            withContext(Dispatchers.Main) {

                // Index 0 keeps the system font entry at the top, and since this runs once per
                // load it is added exactly once to each fetched list.
                fontsList.list.add(
                    0,
                    FontInfo(-1000, "系统字体", "", "")
                )

                adapter?.setList(fontsList.list)
            }
        }
    }



    fun setupViews() {
        // 设置
        adapter=FontSettingAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because a bare adapter inside apply means the
            // RecyclerView's own property.
            adapter = this@FontSettingDialog.adapter
        }

        if(AppConfig.isNightTheme()){
            binding.clBg.setBackgroundColor(Color.parseColor("#0D0C0A"))
            binding.tvTitle.setTextColor(Color.parseColor("#BFBFBF"))
            binding.ivBottom.setImageResource(R.drawable.ic_bottom_night)
        }else{
            binding.clBg.setBackgroundColor(Color.parseColor("#ffffff"))
            binding.tvTitle.setTextColor(Color.parseColor("#333333"))
            binding.ivBottom.setImageResource(R.drawable.ic_bottom)
        }

        //关闭
        binding.ivBottom.setOnClickListener {
            dismiss()
        }
        binding.vOutside.setOnClickListener {
            dismiss()
        }
    }
    fun initBinding() {
        binding
    }

    fun initialize() {
        setupViews()
        // Must come after setupViews, because the result is handed to the adapter created there.
        loadFonts()          // 拉取字体并填充列表

        initBinding()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_font_seting, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window is transparent, full-screen and undimmed, so the layout's own background
            // and vOutside view form the sheet and catch taps outside it.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                dimAmount = 0f
                gravity = Gravity.BOTTOM
            }
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

}

/*
 * Shows the user's messages in a vertical list and opens an announcement screen for a tapped row.
 * onActivityCreated calls initView to build the RecyclerView and its ProductAdapter, then calls
 * observeViewModel to subscribe to messageList and start the load. Each list the view model emits
 * replaces the adapter's rows. initView must run before observeViewModel, because the observer
 * writes to the lateinit adapter.
 */
package com.teltavik.read.ui.message

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityMyMessageBinding
import com.teltavik.read.utils.CoverImageLoader
import com.teltavik.read.utils.ext.getViewModel
import com.solbeno.network.model.MyMessage
import org.jetbrains.anko.startActivity

class MyMessageActivity: VMBaseActivity<ActivityMyMessageBinding, MyMessageViewModel>() {

    private lateinit var adapter: ProductAdapter

    override fun getViewBinding(): ActivityMyMessageBinding {
        return ActivityMyMessageBinding.inflate(layoutInflater)
    }

    override fun obtainViewModel(): MyMessageViewModel {
        return getViewModel(MyMessageViewModel::class.java)
    }

    fun observeViewModel() {
        obtainViewModel().messageList.observe(this){
            // setList replaces all rows instead of appending, so the screen shows only the latest
            // list.
            adapter.setList(it)
        }
        obtainViewModel().loadMessages()
    }


    fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ProductAdapter()
        binding.recyclerView.adapter = adapter
        
        // 点击进公告列表
        adapter.setOnItemClickListener { adapter, view, position ->
            val message = adapter.getItem(position) as MyMessage
            // The clicked message's type is the only extra passed, under the key "type".
            startActivity<AnnouncementActivity>(
                Pair(
                    "type",
                    message.type
                )
            )
        }

        binding.titleBar.setOnClickLeftListener {
            finish()
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding
        initView()
        observeViewModel()
    }

    inner class ProductAdapter : BaseQuickAdapter<MyMessage, BaseViewHolder>(R.layout.item_my_message) {
        override fun convert(helper: BaseViewHolder, item: MyMessage) {
            helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_content, item.desc)

            // Rows are recycled, so the icon is loaded again from item.url on every bind.
            val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
            CoverImageLoader.loadImage(ivIcon, item.url)
        }
    }

}

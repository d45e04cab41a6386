/*
 * Shows a list of messages whose screen title and content depend on the integer "type" extra,
 * which defaults to 0. The type is copied into the view model before initViews and loadData, since
 * both of them read it. initViews creates the adapter before observeData registers the observer,
 * so a posted list always finds an adapter to fill. The observer then starts the load, and each
 * list it receives replaces the adapter's items.
 */
package com.teltavik.read.ui.message

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityAnnouncementBinding
import com.teltavik.read.utils.ext.getViewModel

class AnnouncementActivity : VMBaseActivity<ActivityAnnouncementBinding, AnnouncementViewModel>() {

    private lateinit var adapter: AnnouncementAdapter
    override fun getViewBinding(): ActivityAnnouncementBinding {
        return ActivityAnnouncementBinding.inflate(layoutInflater)
    }

    val viewModel: AnnouncementViewModel
        get() = getViewModel(AnnouncementViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding

        viewModel.type = intent.getIntExtra("type", 0)

        initViews()


        observeData()
    }

    private fun observeData() {
        viewModel.messageLiveData.observe(this, {
            adapter.setList(it)
        })
        viewModel.loadData()
    }

    private fun initViews() {
        // Type 2 has its own title, and 1, 0 and every other value fall back to the same title.
        binding.mTopBar.setTitle(when(viewModel.type) {
            1 -> "公告"
            2 -> "好书情报局"
            else -> "公告"
        })
        binding.mRvComment.layoutManager = LinearLayoutManager(this)
        adapter = AnnouncementAdapter()
        binding.mRvComment.adapter = adapter
        //点击监听
        binding.mTopBar.setOnClickLeftListener {
            finish()
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
    }
}

/*
 * Binds message entities into two row layouts, chosen by item type 1 or 2. onCreateDefViewHolder
 * attaches a view binding to each new holder, and convert reads it back with getBinding for the
 * matching type. Both branches fill the same fields from item.message and the user's name and head
 * picture. Items that are not AnnouncementEntity, or whose type is neither 1 nor 2, are left
 * unbound in convert.
 */
package com.teltavik.read.ui.message

import android.view.ViewGroup

import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.adapter.getBinding
import com.teltavik.read.adapter.viewBinding
import com.teltavik.read.databinding.DetailCommentItemBinding
import com.teltavik.read.databinding.ItemAnnouncementBinding
import com.teltavik.read.utils.CoverImageLoader
import com.solbeno.network.model.AnnouncementEntity

/**
 * The adapter starts with an empty list, and its rows come from the activity's setList calls.
 */
class AnnouncementAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf<MultiItemEntity>()) {
    interface ItemClickListener {
        fun onItemClick()
    }

    /**
     * When no listener is set, row clicks do nothing. The callback carries no position or item.
     */
    var itemClickListener: ItemClickListener? = null

    init {
        // These keys must match each entity's itemType, because they pick both the layout and the
        // binding class used later.
        addItemType(1, R.layout.item_announcement)
        addItemType(2, R.layout.detail_comment_item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            1 -> holder.viewBinding(ItemAnnouncementBinding::bind)
            2 -> holder.viewBinding(DetailCommentItemBinding::bind)
            else -> throw IllegalStateException()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is AnnouncementEntity) {
            when(item.itemType) {
                1 -> {
                    val binding = holder.getBinding<ItemAnnouncementBinding>()
                    binding.titleText.text = item.message.title
                    binding.contentText.text = item.message.desc
                    binding.timeText.text = item.message.create_time
                    binding.nameText.text = item.message.user.nickname

                    CoverImageLoader.loadImage(binding.iconImage, item.message.user.head_pic)
                    //监听
                    holder.itemView.setOnClickListener {
                        itemClickListener?.onItemClick()
                    }
                }
                2 -> {
                    val binding = holder.getBinding<DetailCommentItemBinding>()
                    binding.titleText.text = item.message.title
                    binding.contentText.text = item.message.desc
                    binding.timeText.text = item.message.create_time
                    binding.nameText.text = item.message.user.nickname

                    CoverImageLoader.loadImage(binding.iconImage, item.message.user.head_pic)
                    //监听
                    holder.itemView.setOnClickListener {
                        itemClickListener?.onItemClick()
                    }
                }
            }
        }

    }
}

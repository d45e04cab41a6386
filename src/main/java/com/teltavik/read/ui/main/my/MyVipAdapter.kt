/*
 * Shows a list of drawable resource IDs as images. createBinding inflates one item layout per view
 * holder without attaching it to the parent, and convert sets each Int item as that holder's image
 * resource.
 */
package com.teltavik.read.ui.main.my

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemMyVipBinding

class MyVipAdapter : BaseBindingAdapter<Int, ItemMyVipBinding>() {

    override fun convert(holder: VBViewHolder<ItemMyVipBinding>, item: Int) = item.bindVipIcon(holder.binding)

    private fun Int.bindVipIcon(binding: ItemMyVipBinding) {
        binding.imageView.setImageResource(this)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyVipBinding {
        return ItemMyVipBinding.inflate(inflater, parent, false)
    }
}

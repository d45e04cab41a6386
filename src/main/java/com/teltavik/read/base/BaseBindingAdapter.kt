/*
 * Base for BaseQuickAdapter lists whose rows come from a ViewBinding. The subclass inflates the
 * binding in createBinding, and the holder keeps it, so bind code reads its views from
 * holder.binding.
 */
package com.teltavik.read.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, VBViewHolder<VB>>(0) {
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> =
        VBViewHolder(createBinding(LayoutInflater.from(parent.context), parent))
}

class VBViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)

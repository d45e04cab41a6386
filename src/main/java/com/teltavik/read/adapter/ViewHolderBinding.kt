package com.teltavik.read.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The binding is kept in the item view's tag.
fun <VB : ViewBinding> BaseViewHolder.viewBinding(bind: (View) -> VB): BaseViewHolder =
    apply { itemView.tag = bind(itemView) }

/**
 * Call viewBinding() first; a wrong VB only fails where the result is used.
 */
@Suppress("UNCHECKED_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
fun <VB : ViewBinding> BaseViewHolder.getBinding(): VB = itemView.tag as VB

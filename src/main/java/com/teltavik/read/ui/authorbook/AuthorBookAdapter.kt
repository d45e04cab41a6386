/*
 * Binds each BookBean to an author-book row, filling in the name, the description and the cover
 * image. Tapping a row opens that book's detail screen.
 */
package com.teltavik.read.ui.authorbook

import android.view.LayoutInflater
import android.view.ViewGroup

import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemAuthorbookBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.db.entity.BookBean

import com.teltavik.read.utils.CoverImageLoader

class AuthorBookAdapter : BaseBindingAdapter<BookBean, ItemAuthorbookBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAuthorbookBinding {
        return ItemAuthorbookBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ItemAuthorbookBinding>, item: BookBean) {
        holder.binding.let {
            it.tvName.setText(item.name)
            it.tvDescription.setText(item.description)
            CoverImageLoader.loadImage(it.ivCover, item.cover)
            // The listener is set again on every bind, so a recycled row opens the book it
            // currently shows. The last argument passed to start is always 0.
            holder.itemView.setOnClickListener {
                BookDetailActivity.start(context, item.book_id, 0)
            }
        }
    }
}

/*
 * A BaseQuickAdapter for item_tag_book cells. Each cell loads the cover and shows the name.
 * Tapping a cell opens BookDetailActivity for that book.
 */
package com.teltavik.read.ui.main.mail.adapter

import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solbeno.network.db.entity.BookBean
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.utils.CoverImageLoader

/** Book cells (cover, name) of one store tag; a tap opens the book's details. */
class BookStoreTagContentAdapter(val tagId: Int) : BaseQuickAdapter<BookBean, BaseViewHolder>(R.layout.item_tag_book) {

    init {
        setOnItemClickListener { _, _, position ->
            BookDetailActivity.start(context, getItem(position).book_id, 0)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BookBean) {
        CoverImageLoader.loadImage(holder.getView(R.id.iv_tag_book_cover), item.cover)
        holder.setText(R.id.tv_tag_book_name, item.name)
    }
}

/*
 * Tags one list item for a multi-type adapter: itemType returns the type given to the constructor,
 * TYPE_BOOK or TYPE_AD, and the item carries an optional book or book list.
 */
package com.solbeno.network.model

import com.solbeno.network.db.entity.BookBean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 多类型数据
 */
class MultiBooksEntity(type: Int) : MultiItemEntity {
    var type: Int = 0

    init {
        // itemType returns this value, so pass TYPE_BOOK or TYPE_AD.
        this.type = type
    }


    var book: BookDetailBean? = null

    var bookBeans: List<BookBean>? = null

    var needUploadShow: Boolean = true
    var neeedUploadClick: Boolean = true
    var ad_pos: Int = 0
    companion object {
        const val TYPE_BOOK = 1
        const val TYPE_AD = 2//广告
    }

    override val itemType: Int
        get() = type
}

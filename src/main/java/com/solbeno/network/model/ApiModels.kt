package com.solbeno.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter

// Models of the server's answers; every field has a default so Gson can build them.

/** vip_expire_timestamp is in milliseconds. The four flags are the user's settings. */
data class UserInfoBean(
    val user_id: Int = 0,
    val nickname: String? = null,
    val head_pic: String? = null,
    val gold: Int = 0,
    val is_vip: Int = 0,
    val vip_expire_timestamp: Long = 0,
    val is_auto_pay_chapter: Int = 0,
    val is_notify: Int = 0,
    val is_recommend: Int = 0,
    val read_preference: Int = 0
)

/** One list item per message category; type is the category the announcement list loads. */
data class MyMessage(val type: Int = 0, val name: String? = null, val desc: String? = null, val url: String? = null)

/**
 * itemType picks the item layout in a multi-type BaseQuickAdapter list.
 */
class AnnouncementEntity(val message: MessageContent, override val itemType: Int) : MultiItemEntity

data class RankItem(
    val book_id: String = "",
    val name: String? = null,
    val category: String? = null,
    val data_info: String? = null,
    val cover: String? = null
)

/** location: 1 book detail (book_ids), 2 recharge, 3 welfare. */
data class RecommendResp(val url: String? = null, val location: Int = 0, val book_ids: String = "")

data class StoreNavigatorBean(val id: Int = 0, val name: String? = null, val location: Int = 0, val location_id: Int = 0)

data class CommenFilter(val id: Int = 0, val name: String? = null)

/**
 * Field names are the JSON keys as sent, so renaming any field breaks Gson's mapping.
 */
data class SysInitBean(val commom_config: CommomConfig? = null) {
    data class CommomConfig(val config: Config? = null, val rank_type: List<CommenFilter>? = null)
    data class Config(val contact_string: String? = null)
}

/** status: order paid / code sent / signed in today (1) or not (0); gold: the user's gold after the call. */
data class Default(val status: Int = 0, val gold: Int = 0)

/** read_time: the user's total recorded reading time. */
data class BaseBean(val read_time: Long = 0)

/**
 * book is null when the answer carries no book object.
 */
data class BookDetailBean(val book: BookBean? = null)

/**
 * The defaults only cover absent keys; an explicit JSON null still leaves a field null despite its
 * type.
 */
data class BookStoreContentResult(
    val navigators: List<StoreNavigatorBean> = emptyList(),
    val list: List<BookBean> = emptyList(),
    val total_page: Int = 0
)

data class CommentList(val total_page: Int = 0, val list: List<Comment> = emptyList()) {
    data class Comment(val id: Int = 0, val content: String? = null, val create_time: String? = null, val user: UserInfoBean? = null)
}

data class ChapterResp(val total_page: Int = 0, val list: List<BookChapter> = emptyList())

data class NewBook(val list: List<BookBean> = emptyList())

data class ShujiaBean(val total_page: Int = 0, val list: List<BookBean> = emptyList())

data class FenleiListBean(val list: List<Category> = emptyList()) {
    data class Category(val id: Int = 0, val name: String? = null, val book_count: Int = 0)
}

data class VipItem(
    val id: Int = 0,
    val type: Int = 0,
    val title: String? = null,
    val price: String? = null,
    val gold: Int = 0,
    val vip_days: Int = 0
)

/**
 * order_number is the value checkOrder takes.
 */
data class OrderBean(val order_number: String = "", val price: String? = null, val pay_method: String? = null)

/** The user's gold and the unbought paid chapters from the asked one on. */
data class PayChapterInfoList(val gold: Int = 0, val list: List<Info> = emptyList()) {
    /**
     * price is an Int here, while VipItem and OrderBean carry string prices.
     */
    data class Info(val chapter_id: Int = 0, val name: String? = null, val price: Int = 0)
}

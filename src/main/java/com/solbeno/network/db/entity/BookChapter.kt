package com.solbeno.network.db.entity

// url: the chapter's audio/text address.
class BookChapter(
    var book_id: String = "",
    var chapter_id: Int = 0,
    var index: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var is_pay: Int = 0
)

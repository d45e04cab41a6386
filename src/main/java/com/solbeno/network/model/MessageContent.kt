/*
 * Holds one message with title, description, location, extra text, creation time and a
 * UserInfoBean.
 */
package com.solbeno.network.model

data class MessageContent(
    var id: Int,
    var title: String,
    var desc: String,
    var location: Int,
    var ext: String,
    var create_time: String,
    var user: UserInfoBean
)

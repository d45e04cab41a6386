/*
 * Holds push message fields as strings, each defaulting to empty so it can be built without
 * arguments, and is Serializable.
 */
package com.solbeno.network.model

import java.io.Serializable

data class PushBean(
    var type: String = "",
    var id: String = "",
    var push_title: String = "",
    var content: String = "",
    var name: String = "",
    var chapter_name: String = "",
    var title: String = "",
    var pic: String = "",
    var jump_id: String = "",
    var jump_url: String = ""
) : Serializable

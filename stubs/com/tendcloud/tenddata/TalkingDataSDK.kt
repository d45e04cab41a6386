// Stands in for the TalkingData analytics SDK (not served): accepts a null context and keeps
// everything it is given in events, as (eventId, params); pages as ("pageBegin"/"pageEnd", {"page": name}).
package com.tendcloud.tenddata

import android.content.Context

object TalkingDataSDK {
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    @JvmStatic
    fun init(context: Context?, appId: String, channel: String, custom: String) {
    }

    @JvmStatic
    fun onEvent(context: Context?, eventId: String, params: Map<String, Any>?) {
        // Events are only kept in memory here; TalkingData sends them to its servers.
        events.add(eventId to params)
    }

    @JvmStatic
    fun onPageBegin(context: Context?, page: String) {
        events.add("pageBegin" to mapOf("page" to page))
    }

    @JvmStatic
    fun onPageEnd(context: Context?, page: String) {
        events.add("pageEnd" to mapOf("page" to page))
    }
}

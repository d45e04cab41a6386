package app.event

import cn.jiguang.share.android.api.ShareParams

// A share request for the platform named by type.
class ShareEvent(val type: String, val params: ShareParams)

/*
 * Small extension helpers: a pass-through refresh-layout setup and a fixed-pattern date formatter.
 */
package com.teltavik.read.utils

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns the same layout unchanged and configures nothing. Its only use is keeping call chains
 * intact.
 */
fun SmartRefreshLayout.setupRefresh(): SmartRefreshLayout = this

// Epoch milliseconds (UserInfoBean.vip_expire_timestamp) as yyyy-MM-dd.
fun Long.toDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(this))

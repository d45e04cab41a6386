/*
 * Process-wide holders for the user and the init data; both start null.
 */
package com.solbeno.network

import com.solbeno.network.model.SysInitBean
import com.solbeno.network.model.UserInfoBean

object AppCache {
    var user: UserInfoBean? = null
    var sysInitBean: SysInitBean? = null
}

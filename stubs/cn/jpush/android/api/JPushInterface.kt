// Stands in for the JPush SDK entry point (not served): keeps the alias it is given.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    var alias: String? = null
        private set

    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun setAlias(context: Context, sequence: Int, alias: String) {
        this.alias = alias
    }
}

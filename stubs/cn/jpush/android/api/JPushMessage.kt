// Stands in for JPush's alias-operation result (not served).
package cn.jpush.android.api

data class JPushMessage(val errorCode: Int, val alias: String?)

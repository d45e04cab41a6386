// Stands in for JPush's notification message (not served): notificationExtras is the extras JSON.
package cn.jpush.android.api

class NotificationMessage(@JvmField var notificationExtras: String?)

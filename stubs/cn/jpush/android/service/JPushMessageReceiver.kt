// Stands in for JPush's message receiver (not served): onReceive turns a broadcast into the callbacks.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage

/**
 * Only these three callbacks exist in this stub; JPush's own receiver also has others, such as
 * onMessage, onRegister and onTagOperatorResult.
 */
abstract class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_NOTIFICATION_OPENED -> onNotifyMessageOpened(context, NotificationMessage(intent.getStringExtra(EXTRA_EXTRAS)))
            ACTION_NOTIFICATION_RECEIVED -> onNotifyMessageArrived(context, NotificationMessage(intent.getStringExtra(EXTRA_EXTRAS)))
            ACTION_ALIAS_RESULT -> onAliasOperatorResult(context,
                JPushMessage(intent.getIntExtra(EXTRA_ERROR_CODE, 0), intent.getStringExtra(EXTRA_ALIAS)))
        }
    }

    open fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {}
    open fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {}

    companion object {
        const val ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED"
        const val ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED"
        const val ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT"
        const val EXTRA_EXTRAS = "extras"
        const val EXTRA_ERROR_CODE = "errorCode"
        const val EXTRA_ALIAS = "alias"
    }
}

// Stands in for JPush's common service (not served): a plain unbound Service.
package cn.jpush.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class JCommonService : Service() {
    override fun onBind(intent: Intent): IBinder? = null
}

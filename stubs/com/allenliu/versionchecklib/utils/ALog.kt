// Stands in for versionchecklib's logger ALog (not served).
package com.allenliu.versionchecklib.utils

import android.util.Log

object ALog {
    fun e(msg: String) {
        Log.e("ALog", msg)
    }
}

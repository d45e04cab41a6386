// Stands in for versionchecklib's download listener (not served).
package com.allenliu.versionchecklib.v2.callback

import java.io.File

interface DownloadListenerKt {
    fun onCheckerStartDownload()
    fun onCheckerDownloading(progress: Int)
    fun onCheckerDownloadSuccess(file: File)
    fun onCheckerDownloadFail()
}

// Stands in for the app's downloader in versionchecklib's package (not served): OkHttp on a
// background thread; the listener is called on the main thread, progress 0-100.
package com.allenliu.versionchecklib.v2.net

import android.os.Handler
import android.os.Looper
import com.allenliu.versionchecklib.utils.ALog
import com.allenliu.versionchecklib.v2.callback.DownloadListenerKt
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

object FontDownloadManger {
    private val client = OkHttpClient()

    fun download(url: String?, dir: String, fileName: String, listener: DownloadListenerKt) {
        val main = Handler(Looper.getMainLooper())
        listener.onCheckerStartDownload()
        Thread {
            val file = File(dir, fileName)
            try {
                client.newCall(Request.Builder().url(url!!).build()).execute().use { resp ->
                    if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
                    val body = resp.body!!
                    val total = body.contentLength()
                    file.parentFile?.mkdirs()
                    var done = 0L
                    var last = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            var n = input.read(buf)
                            while (n >= 0) {
                                out.write(buf, 0, n)
                                done += n
                                val p = if (total > 0) (done * 100 / total).toInt() else 0
                                if (p != last) {
                                    last = p
                                    main.post { listener.onCheckerDownloading(p) }
                                }
                                n = input.read(buf)
                            }
                        }
                    }
                }
                main.post { listener.onCheckerDownloadSuccess(file) }
            } catch (e: Exception) {
                ALog.e("download $url failed: $e")
                main.post { listener.onCheckerDownloadFail() }
            }
        }.start()
    }
}

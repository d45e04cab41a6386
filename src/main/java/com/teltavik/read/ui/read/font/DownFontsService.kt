/*
 * A started service that downloads font files one at a time from a queue and reports progress and
 * results over EventBus. Each start intent adds its font to fontQueue unless it is already there,
 * and downloadFirst then begins the head item if no download is running. The listener handles the
 * result, removes the finished item, clears the downloading flag and calls downloadFirst again, so
 * the queue drains in order. Files are written to AppDirs.rootDir under a temp-prefixed name and
 * renamed to the url's last path segment on success.
 */
package com.teltavik.read.ui.read.font

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.annotation.WorkerThread
import app.novel.base.constant.AppDirs
import app.novel.base.event.DownloadedEvent
import app.novel.base.event.DownloadingEvent
import app.novel.base.utils.FileUtils
import app.novel.base.utils.ToastUtils
import com.allenliu.versionchecklib.utils.ALog
import com.allenliu.versionchecklib.v2.callback.DownloadListenerKt
import com.allenliu.versionchecklib.v2.net.FontDownloadManger
import com.solbeno.network.model.FontInfo
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * 1、启动服务，下载文件
 * 2、发送下载进度的EVENT
 */
class DownFontsService : Service() {

    companion object {
        private val EXTRA_FONT_DATA = "FONT_DATA"

        fun start(context: Context, data: FontInfo) {
            val i = Intent(context, DownFontsService::class.java)
            i.putExtra(EXTRA_FONT_DATA, data)
            context.startService(i)
        }
    }

    /**
     * Items stay queued while they download and only the listener removes them; the duplicate
     * check and removal both rely on FontInfo equality.
     */
    val fontQueue: MutableList<FontInfo?> = mutableListOf()
    var executor: ExecutorService? = null
    /**
     * Guards downloadFirst so a later start intent cannot begin a second download while one is
     * running.
     */
    var downloading = false
    var currentFont: FontInfo? = null

    @WorkerThread
    fun downloadFirst() {
        if (downloading)
            return
        if (fontQueue.size == 0)
            return
        currentFont = fontQueue[0]
        downloading = true
        val url = currentFont?.url
        val dest = AppDirs.rootDir
        // Example: for a url ending in /a.ttf the file is saved as tempa.ttf, and the success
        // handler later renames it to a.ttf.
        FontDownloadManger.download(url, dest, "temp${currentFont?.url?.substringAfterLast("/")}", downloadListener)
    }

    private val downloadListener = object : DownloadListenerKt {
        override fun onCheckerDownloading(progress: Int) {
            EventBus.getDefault().post(currentFont?.name?.let { DownloadingEvent(it, progress) })
        }

        override fun onCheckerDownloadSuccess(file: File) {
            EventBus.getDefault().post(currentFont?.name?.let { DownloadedEvent(it, true) })
            ALog.e("download onCheckerDownloadSuccess")
            FileUtils.moveFile(
                AppDirs.rootDir + File.separator +
                        "temp${currentFont?.url?.substringAfterLast("/")}",
                AppDirs.rootDir + File.separator +
                        "${currentFont?.url?.substringAfterLast("/")}"
            )
            // The item must be removed before downloadFirst runs, or the same head item would be
            // picked again.
            fontQueue.remove(currentFont)
            downloading = false
            downloadFirst()
        }

        override fun onCheckerStartDownload() {
        }

        override fun onCheckerDownloadFail() {
            ALog.e("download failed")
            fontQueue.remove(currentFont)
            // The partial temp file is deleted so it is not left beside the finished fonts.
            FileUtils.deleteFile("${AppDirs.rootDir + File.separator}temp${currentFont?.url?.substringAfterLast("/")}")
            EventBus.getDefault().post(currentFont?.name?.let { DownloadedEvent(it, false) })
            downloading = false
            downloadFirst()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        executor?.shutdown()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        intent.getSerializableExtra(EXTRA_FONT_DATA)?.let { item ->
            if (item is FontInfo) {
                if (fontQueue.contains(item)){
                    ToastUtils.show("已经在下载队列")
                }
                else{
                    fontQueue.add(item)
                }

            }
            downloadFirst()
        }
        // With redelivery, if the process is killed the system restarts the service with the last
        // intent, which queues that font again.
        return Service.START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}

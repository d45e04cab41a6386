package app.utils

import com.teltavik.read.App
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

// Image files cached under cacheDir, keyed by the URL's hash.
class ImageCacheUtil private constructor() {

    // The cached file's path, or null while it is not cached yet (it is then fetched in the background).
    fun getLocalPath(url: String?): String? {
        // A null or empty URL returns null and starts no download.
        if (url.isNullOrEmpty()) return null
        val dir = App.getAppContext().cacheDir
        val file = File(dir, "img_${url.hashCode()}")
        if (file.exists()) return file.path
        thread {
            // a temp file per download, so two calls for one URL never write into the same file
            val tmp = File.createTempFile(file.name, ".tmp", dir)
            try {
                URL(url).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                // Only a fully copied download is renamed into place, so file never holds a
                // partial image.
                tmp.renameTo(file)
            } catch (_: Exception) {
            } finally {
                // After a successful rename tmp no longer exists; otherwise this removes the
                // partial download.
                tmp.delete()
            }
        }
        return null
    }

    companion object {
        private val instance = ImageCacheUtil()

        @JvmStatic
        fun getInstance(): ImageCacheUtil = instance
    }
}

/*
 * Thin wrappers over File.renameTo and File.delete that return their success flag.
 */
package app.novel.base.utils

import java.io.File

object FileUtils {
    fun moveFile(from: String, to: String) = File(from).renameTo(File(to))

    fun deleteFile(path: String) = File(path).delete()
}

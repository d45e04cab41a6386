/*
 * Reports whether a named font file exists under AppDirs.rootDir, whose getter creates that
 * directory if it is absent.
 */
package app.novel.base.help

import app.novel.base.constant.AppDirs
import java.io.File

object FontChecker {
    fun isDownloaded(fileName: String): Boolean = File(AppDirs.rootDir, fileName).exists()
}

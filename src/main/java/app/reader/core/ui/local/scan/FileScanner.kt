/*
 * A single-method callback, so Kotlin callers can pass a lambda that receives the loaded files.
 */
package app.reader.core.ui.local.scan

import java.io.File

class FileScanner {
    fun interface Callback {
        fun onFilesLoaded(files: List<File>)
    }
}

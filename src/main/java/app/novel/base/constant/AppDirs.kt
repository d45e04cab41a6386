package app.novel.base.constant

import com.teltavik.read.App
import java.io.File

/**
 * Each read of rootDir creates the fonts directory if it is missing.
 */
object AppDirs {
    // Where downloaded fonts are kept.
    val rootDir: String
        get() = File(App.getAppContext().filesDir, "fonts").apply { mkdirs() }.path
}

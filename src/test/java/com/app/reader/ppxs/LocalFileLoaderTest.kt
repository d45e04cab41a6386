/*
 * Checks that LocalFileLoader builds its media-store query for .txt paths, and that it turns a
 * cursor of rows into the list passed to its callback. That list keeps, in cursor order, only the
 * paths of existing non-directory files.
 */
package com.app.reader.ppxs

import android.database.MatrixCursor
import com.teltavik.read.ui.local.media.LocalFileLoader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** J20 local .txt file loader. */
@RunWith(RobolectricTestRunner::class)
class LocalFileLoaderTest {
    /**
     * Each test gets a fresh folder, and newFile/newFolder create real entries on disk, so the
     * loader's existence and directory checks see real files.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test fun keepsExistingTextFilesOnly() {
        val loader = LocalFileLoader(RuntimeEnvironment.getApplication())
        assertEquals("content://media/external/file", loader.uri.toString())
        assertArrayEquals(arrayOf("_data", "_display_name"), loader.projection)
        assertEquals("_data like ?", loader.selection)
        assertArrayEquals(arrayOf("%.txt"), loader.selectionArgs)
        assertEquals("_display_name DESC", loader.sortOrder)

        // a has content and b is zero-length, yet both are expected back, so file size is not a
        // filter.
        val a = tmp.newFile("a.txt").apply { writeText("第一章") }
        val b = tmp.newFile("b.txt")
        // The rows between a and b each cover one rejected case: an empty path, a null path, a
        // directory whose name ends in .txt, and a path that does not exist.
        val cursor = MatrixCursor(LocalFileLoader.PROJECTION).apply {
            addRow(arrayOf(a.path, "a.txt"))
            addRow(arrayOf("", "empty.txt"))
            addRow(arrayOf(null, "null.txt"))
            addRow(arrayOf(tmp.newFolder("dir.txt").path, "dir.txt"))
            addRow(arrayOf(File(tmp.root, "gone.txt").path, "gone.txt"))
            addRow(arrayOf(b.path, "b.txt"))
            // The cursor is left on the last row, yet a comes back first, so collectTextFiles
            // moves to the start before reading.
            moveToLast()
        }
        var got: List<File>? = null
        loader.collectTextFiles(cursor) { got = it }
        assertEquals(listOf(a, b), got)
        // A null cursor still invokes the callback, with an empty list; got held a and b before,
        // so the callback must have run.
        loader.collectTextFiles(null) { got = it }
        assertEquals(emptyList<File>(), got)
    }
}

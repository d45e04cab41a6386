package com.app.reader.ppxs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.solbeno.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs what background threads posted to the main looper until [condition] holds. */
fun idleMainUntil(timeoutMs: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
    // A wall-clock deadline is used because the background threads run in real time, not looper
    // time.
    val deadline = System.currentTimeMillis() + timeoutMs
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        looper.idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        // The sleep gives background threads time to post before the next idle.
        Thread.sleep(10)
    }
}

/** The backend address the app is set to (R.string.base_url). */
fun baseUrl(): String = RuntimeEnvironment.getApplication().getString(R.string.base_url)

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** The stub backend with its seed state reloaded. */
fun freshServer() {
    // Stopping first reloads the seed state even if an earlier test left the server running.
    StubServer.stop()
    StubServer.start()
}

fun View.renderTo(name: String): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    // The path is relative to the working directory, and its folder is created when missing.
    return File("target/$name").apply { parentFile!!.mkdirs() }.also { f ->
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

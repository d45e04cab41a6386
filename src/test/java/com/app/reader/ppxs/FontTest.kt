/*
 * Tests the reader's font features on a live ReadBookActivity: the font list dialog, the
 * DownFontsService download queue, and the font weight picker. A click only queues a service
 * start. The test then builds the service from that intent and idles the main looper until the row
 * text or an EventBus event shows the outcome. Selections are read back from ReadBookConfig and
 * files from AppDirs.rootDir. After downloading, only the finished font.ttf may remain there, with
 * no temporary file.
 */
package com.app.reader.ppxs

import android.app.AlertDialog
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.novel.base.constant.AppDirs
import app.novel.base.event.DownloadedEvent
import com.solbeno.network.model.FontInfo
import com.solbeno.stubserver.StubServer
import com.teltavik.read.base.VB2ViewHolder
import com.teltavik.read.databinding.ItemFontSettingBinding
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.read.config.TextFontWeightConverter
import com.teltavik.read.ui.read.font.DownFontsService
import com.teltavik.read.ui.read.font.FontSettingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** J9 font settings and downloads, J10 font weight picker. */
@RunWith(RobolectricTestRunner::class)
class FontTest {
    /**
     * One reader activity per test. down() takes it through pause, stop and destroy before
     * stopping the server.
     */
    private lateinit var host: ActivityController<ReadBookActivity>
    @Before fun up() { freshServer(); host = Robolectric.buildActivity(ReadBookActivity::class.java).setup() }
    @After fun down() { host.pause().stop().destroy(); StubServer.stop() }

    /**
     * The holder's generic type is erased at runtime, so the cast to
     * VB2ViewHolder<ItemFontSettingBinding> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    @Test fun dialogDownloadsFontThenUsesIt() {
        val act = host.get()
        val dialog = FontSettingDialog().also { it.show(act.supportFragmentManager, "font"); idleMain() }
        val rv = dialog.binding.recyclerView
        // Two rows: the system font entry and the single downloadable font from the server.
        idleMainUntil(what = "fonts") { rv.adapter!!.itemCount == 2 && rv.childCount == 2 }
        // Looks the holder up by adapter position on each call, so a rebound row is found again.
        fun row(i: Int) = (rv.findViewHolderForAdapterPosition(i) as VB2ViewHolder<ItemFontSettingBinding>).binding
        assertEquals("系统字体", row(0).tvName.text.toString())
        assertEquals("使用", row(0).proBt.text.toString())
        val font = row(1)
        assertEquals("DejaVu Sans", font.tvName.text.toString())
        // The size label is whole kilobytes from integer division. For example, 30 000 bytes shows
        // as 29KB.
        assertEquals("${File("stubs/seed/font.ttf").length() / 1024}KB", font.tvFileSize.text.toString())
        assertEquals("下载", font.proBt.text.toString())
        val shown = mutableListOf<String>()
        // Records every text the button shows, to prove the progress text comes before the final
        // label.
        font.proBt.doAfterTextChanged { shown += it.toString() }

        font.proBt.performClick()
        // The click only queues a service start. The test creates the service from that intent to
        // run the download.
        val started = shadowOf(act.application).nextStartedService
        Robolectric.buildService(DownFontsService::class.java, started).create().startCommand(0, 1)
        idleMainUntil(what = "download") { font.proBt.text.toString() == "使用" }
        // The progress must reach 100% before the button switches to 使用.
        assertTrue(shown.toString(), "100%" in shown && shown.indexOf("100%") < shown.indexOf("使用"))
        // The size label is cleared once the font is on disk.
        assertEquals("", font.tvFileSize.text.toString())
        val file = File(AppDirs.rootDir, "font.ttf")
        // The saved file matches the seed byte for byte, and the temporary download file is gone.
        assertTrue(File("stubs/seed/font.ttf").readBytes().contentEquals(file.readBytes()))
        assertFalse(File(AppDirs.rootDir, "tempfont.ttf").exists())

        // The same button now applies the font, storing its name and file path in ReadBookConfig.
        font.proBt.performClick()
        assertEquals("DejaVu Sans", ReadBookConfig.textFontName)
        assertEquals(file.path, ReadBookConfig.textFont)
        idleMain()
        // The chosen row swaps its button for a check mark, and the system row gets its button
        // back.
        assertEquals(View.VISIBLE, row(1).ivCheck.visibility)
        assertEquals(View.GONE, row(1).proBt.visibility)
        assertEquals(View.VISIBLE, row(0).proBt.visibility)
        row(0).proBt.performClick()
        // Choosing the system font stores its name and an empty path.
        assertEquals("系统字体" to "", ReadBookConfig.textFontName to ReadBookConfig.textFont)
        dialog.dismiss()
    }

    @Test fun fontListFailureLeavesTheAppRunning() {
        StubServer.stop()
        val crashes = CopyOnWriteArrayList<Throwable>()
        val old = Thread.getDefaultUncaughtExceptionHandler()
        // Records exceptions from any thread, so a background failure fails the assertion below
        // instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val dialog = FontSettingDialog().also { it.show(host.get().supportFragmentManager, "font"); idleMain() }
            // A real 1.5 s wait lets the failed request finish before the checks.
            Thread.sleep(1500); idleMain()
            assertEquals(listOf<Throwable>(), crashes.toList())
            // A failed list request leaves the adapter empty.
            assertEquals(0, dialog.binding.recyclerView.adapter!!.itemCount)
        } finally { Thread.setDefaultUncaughtExceptionHandler(old) }
    }

    /**
     * Records each DownloadedEvent as "type:success", in arrival order.
     */
    class Done { val got = mutableListOf<String>()
        @Subscribe fun on(e: DownloadedEvent) { got += "${e.type}:${e.success}" } }

    @Test fun downloadsQueueOneAtATimeAndFailureMovesOn() {
        val act = host.get()
        val good = FontInfo(1, "A", "", baseUrl() + "files/font.ttf")
        val bad = FontInfo(2, "B", "", baseUrl() + "files/b.otf")
        val done = Done().also { EventBus.getDefault().register(it) }
        try {
            // The first start creates the service and begins downloading the good font.
            DownFontsService.start(act, good)
            val svc = Robolectric.buildService(DownFontsService::class.java, shadowOf(act.application).nextStartedService)
                .create().startCommand(0, 1).get()
            // Both fonts are sent again with start id 2. The good one is refused with a toast, and
            // the bad one is queued behind it.
            for (f in listOf(good, bad)) { DownFontsService.start(act, f); svc.onStartCommand(shadowOf(act.application).nextStartedService, 0, 2) }
            val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
            assertEquals("已经在下载队列", toast.text.toString())
            // The queue still holds the font being downloaded as its first entry.
            assertEquals(listOf(good, bad), svc.fontQueue)
            assertEquals(good, svc.currentFont)
            // Both finish in queue order. The bad URL fails, and the service still moves on and
            // ends idle.
            idleMainUntil(what = "both downloads") { done.got.size == 2 }
            assertEquals(listOf("A:true", "B:false"), done.got)
            assertTrue(svc.fontQueue.isEmpty() && !svc.downloading)
            // Only the good font lands on disk. The failed download leaves no file behind.
            assertEquals(listOf("font.ttf"), File(AppDirs.rootDir).list()!!.toList())
        } finally { EventBus.getDefault().unregister(done) }
    }

    @Test fun weightPickerStoresChoiceAndMovesHighlight() {
        val act = host.get()
        // Weight 2 is the third option. Option i starts at character 2 * i of "中/粗/细", so offset 4
        // is marked.
        ReadBookConfig.textBold = 2
        // Built directly with null attributes, outside any layout.
        val view = TextFontWeightConverter(act, null)
        var changed = 0
        view.onWeightChanged = { changed++ }
        // Offsets where colour spans start. Only the chosen option is coloured.
        fun marks() = (view.text as Spanned).let { s -> s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.getSpanStart(it) } }
        assertEquals("中/粗/细", view.text.toString())
        assertEquals(listOf(4), marks())

        // A click opens an AlertDialog listing the three weights. Picking item 1 stores 1 and
        // moves the mark to offset 2.
        view.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("字体粗细", shadowOf(alert).title.toString())
        assertEquals(listOf("中", "粗", "细"), shadowOf(alert).items.map { it.toString() })
        shadowOf(alert).clickOnItem(1)
        assertEquals(1, ReadBookConfig.textBold)
        assertEquals(listOf(2), marks())
        // The change callback fires once for the single choice.
        assertEquals(1, changed)
    }
}

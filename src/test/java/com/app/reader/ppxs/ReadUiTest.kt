/*
 * Checks small UI pieces hosted in a ReadBookActivity. These are the night overlay drawable on the
 * window's decor view, six click-listener wrappers that each pass the clicked view to a lambda,
 * and the view bindings of the read menu and the style dialog.
 */
package com.app.reader.ppxs

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.LambdaClickListener
import app.ui.action.ActionClickListener
import app.ui.click.CallbackClickListener
import app.ui.dialog.ListenerClickListener
import app.ui.night.toggleNightOverlay
import app.ui.popup.FunctionClickListener
import app.ui.status.HandlerClickListener
import com.teltavik.read.databinding.DialogReadBookStyleBinding
import com.teltavik.read.databinding.ViewReadMenuBinding
import com.teltavik.read.ui.read.ReadBookActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers.getField

@RunWith(RobolectricTestRunner::class)
class ReadUiTest {
    private fun reader() = Robolectric.buildActivity(ReadBookActivity::class.java).setup().get()

    @Test fun nightOverlayCoversDecorAndGoesAway() {
        val a = reader()
        // Reads the decor overlay's drawable list through Android's internal fields by reflection;
        // it is a lambda so that each call sees the current list.
        val drawables = { getField<List<Drawable>>(getField<Any>(a.window.decorView.overlay, "mOverlayViewGroup"), "mDrawables") }
        a.toggleNightOverlay(true)
        val d = drawables().single()
        // The overlay drawable must span the full display width and height.
        assertEquals(a.resources.displayMetrics.widthPixels, d.bounds.width())
        assertEquals(a.resources.displayMetrics.heightPixels, d.bounds.height())
        // Turning night mode off removes the drawable rather than hiding it, so the list becomes
        // empty.
        a.toggleNightOverlay(false)
        assertTrue(drawables().isEmpty())
    }

    @Test fun clickWrappersForwardTheClickedView() {
        val seen = mutableListOf<String>()
        val v = View(reader())
        // Each constructor reference takes a (View) -> Unit and yields an OnClickListener. The
        // lambda checks that it receives the same view and records the wrapper's name.
        listOf<Pair<String, ((View) -> Unit) -> View.OnClickListener>>(
            "lambda" to ::LambdaClickListener, "function" to ::FunctionClickListener, "action" to ::ActionClickListener,
            "callback" to ::CallbackClickListener, "listener" to ::ListenerClickListener, "handler" to ::HandlerClickListener
        ).forEach { (n, make) -> v.setOnClickListener(make { assertSame(v, it); seen += n }); v.performClick() }
        // The exact order shows that each wrapper fired once, on its own click.
        assertEquals(listOf("lambda", "function", "action", "callback", "listener", "handler"), seen)
    }

    @Test fun readMenuAndStyleBindTheirLayouts() {
        val a = reader()
        val parent = FrameLayout(a)
        val m = ViewReadMenuBinding.inflate(a.layoutInflater, parent, true)
        assertSame(m.root, parent.getChildAt(0))
        // Both R classes give the same value for add, so the menu's add view resolves through
        // either.
        assertEquals(org.litepal.R.id.add, R.id.add)
        assertSame(m.root.findViewById(R.id.title), m.title)
        assertSame(m.root.findViewById(R.id.top), m.top)
        assertSame(m.root.findViewById(R.id.add), m.add)
        assertSame(m.root.findViewById(R.id.seek_read_page), m.seekReadPage)
        assertSame(m.root.findViewById(R.id.tv_page), m.tvPage)
        // The dialog layout is inflated with no parent; its binding's root and container are the
        // same view.
        val s = DialogReadBookStyleBinding.bind(a.layoutInflater.inflate(R.layout.dialog_read_book_style, null))
        assertSame(s.root, s.container)
        assertSame(s.root.findViewById(R.id.cl_bg), s.backgroundLayout)
        assertSame(s.root.findViewById(R.id.hpb_light), s.lightSeekBar)
        // The cast fails unless each of the three list fields is a RecyclerView, and the ids show
        // which layout id each field is bound to.
        assertEquals(listOf(R.id.rv_page, R.id.rv_space, R.id.rv_style), listOf(s.pageList, s.spaceList, s.styleList).map { (it as RecyclerView).id })
    }
}

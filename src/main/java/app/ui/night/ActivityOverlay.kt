/*
 * Toggles a night tint on an activity by adding or removing one drawable on its decor view
 * overlay. The drawable is built lazily on the first show and then reused for every later call and
 * every activity.
 */
package app.ui.night

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.app.reader.ppxs.R
import com.blankj.utilcode.util.ScreenUtils

/**
 * Top-level, so one instance is shared across the whole process; its bounds are set only once,
 * from the screen size at creation.
 */
private var nightOverlayDrawable: Drawable? = null

fun Activity.toggleNightOverlay(show: Boolean, name: String = "") {
    if (show) {
        try {
            val decorView = window.decorView
            if (nightOverlayDrawable == null) {
                val screenWidth = ScreenUtils.getScreenWidth()
                val screenHeight = ScreenUtils.getScreenHeight()
                nightOverlayDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.sp_fg_night_model, theme)
                nightOverlayDrawable?.setBounds(0, 0, screenWidth, screenHeight)
            }
            nightOverlayDrawable?.let { decorView.overlay.add(it) }
        } catch (e: Exception) {
            // This will catch potential exceptions without crashing the app.
        }
    } else {
        val decorView = window.decorView
        // Only removes the shared drawable; if no show ever created it, nothing happens.
        nightOverlayDrawable?.let { decorView.overlay.remove(it) }
    }
}

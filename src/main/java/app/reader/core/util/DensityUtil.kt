/*
 * Converts dp to pixels with the system density, rounding to nearest: 3dp at density 2.75 gives
 * 8.25 + 0.5, so 8.
 */
package app.reader.core.util

import android.content.res.Resources

object DensityUtil {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

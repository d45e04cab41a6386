/*
 * Keeps three reading-font settings in the app preferences returned by appPrefs(). Each getter
 * reads the stored value on every access, and each setter writes through apply, so the value is
 * saved asynchronously.
 */
package com.teltavik.read.help

import com.common.utils.appPrefs

object ReadBookConfig {
    // 0 normal, 1 bold (Typeface.BOLD), 2 light
    var textBold: Int
        get() = appPrefs().getInt("textBold", 0)
        set(value) = appPrefs().edit().putInt("textBold", value).apply()

    /**
     * Null when never set or when null was stored.
     */
    var textFontName: String?
        get() = appPrefs().getString("textFontName", null)
        set(value) = appPrefs().edit().putString("textFontName", value).apply()

    // Absolute path of the font file
    var textFont: String
        get() = appPrefs().getString("textFont", "").orEmpty()
        set(value) = appPrefs().edit().putString("textFont", value).apply()
}

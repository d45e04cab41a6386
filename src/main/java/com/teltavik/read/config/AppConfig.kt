/*
 * Reads the night theme flag from the app preferences, false by default.
 */
package com.teltavik.read.config

import com.common.utils.appPrefs

object AppConfig {
    fun isNightTheme(): Boolean = appPrefs().getBoolean("night_theme", false)
}

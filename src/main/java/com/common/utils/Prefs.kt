/*
 * Shortcuts to the app's private preference file and to screen and status bar heights from
 * utilcode.
 */
package com.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.teltavik.read.App

// The app's one preference store.
fun appPrefs(): SharedPreferences = App.getAppContext().getSharedPreferences("ppxs", Context.MODE_PRIVATE)

/**
 * Null when the key has never been stored.
 */
fun getPrefString(key: String): String? = appPrefs().getString(key, null)

/**
 * apply() writes asynchronously, so this returns before the value reaches disk.
 */
fun putPrefString(key: String, value: String) = appPrefs().edit().putString(key, value).apply()

fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

fun getStatusBarHeight(ctx: Context): Int = BarUtils.getStatusBarHeight()

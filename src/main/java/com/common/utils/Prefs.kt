package com.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.teltavik.read.App

// The app's one preference store.
fun appPrefs(): SharedPreferences = App.getAppContext().getSharedPreferences("ppxs", Context.MODE_PRIVATE)

fun getPrefString(key: String): String? = appPrefs().getString(key, null)

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun getStatusBarHeight(ctx: Context): Int =
    ctx.resources.getDimensionPixelSize(ctx.resources.getIdentifier("status_bar_height", "dimen", "android"))

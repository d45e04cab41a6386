/*
 * The Application class stores its own instance, then starts utilcode, TalkingData analytics and
 * JPush at launch. Other code reaches the context and the database through its companion.
 */
package com.teltavik.read

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.Utils
import com.solbeno.network.db.AppDatabase
import com.tendcloud.tenddata.TalkingDataSDK

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, because getInstance, getAppContext and db all throw until this line has run.
        app = this
        Utils.init(this)
        TalkingDataSDK.init(this, "ppxs", "default", "")
        JPushInterface.init(this)
    }

    fun trackEvent(a: String, b: String) {
        TalkingDataSDK.onEvent(this, a, mapOf("label" to b))
    }

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun getInstance(): App = app

        @JvmStatic
        fun getAppContext(): Context = app

        /**
         * Built on first access, then shared by every caller.
         */
        val db: AppDatabase by lazy { AppDatabase(app) }
    }
}

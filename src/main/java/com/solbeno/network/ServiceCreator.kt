/*
 * Builds the single ApiService on first use, with a plain OkHttpClient and Gson for JSON.
 */
package com.solbeno.network

import com.app.reader.ppxs.R
import com.teltavik.read.App
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceCreator {
    // The server address is the one string resource base_url.
    val apiService: ApiService by lazy {
        // lazy is synchronized by default, so concurrent first calls still create one instance.
        // Retrofit rejects a base URL that does not end in a slash.
        Retrofit.Builder()
            .baseUrl(App.getAppContext().getString(R.string.base_url))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

/*
 * A screen built in code: a CustomToolBar whose left button finishes the activity, above a WebView
 * that loads the url extra. The title comes from the title extra.
 */
package com.teltavik.read.ui.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltavik.read.ui.widget.CustomToolBar

/** Loads KEY_URL in a WebView under a title bar showing KEY_TITLE. */
open class WebActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = CustomToolBar(this, null)
        bar.setTitle(intent.getStringExtra(KEY_TITLE))
        bar.setOnClickLeftListener { finish() }
        webView = WebView(this)
        // JavaScript is enabled for every page this screen loads.
        webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(bar)
        // -1 is MATCH_PARENT width. A height of 0 with weight 1 makes the WebView fill the space
        // below the bar.
        root.addView(webView, LinearLayout.LayoutParams(-1, 0, 1f))
        setContentView(root)
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_URL = "url"
    }
}

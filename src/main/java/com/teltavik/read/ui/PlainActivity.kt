/*
 * A base screen showing one centred text: the title string, then one line per key with that key's
 * value from the intent extras.
 */
package com.teltavik.read.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A plain screen: its title and the extras named by keys. */
open class PlainActivity(private val titleRes: Int, private vararg val keys: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tv = TextView(this)
        tv.gravity = Gravity.CENTER
        // An extra bookId of "42" adds the line "bookId: 42"; a missing extra or missing extras
        // bundle gives "bookId: null".
        tv.text = (listOf(getString(titleRes)) + keys.map { "$it: ${intent.extras?.get(it)}" }).joinToString("\n")
        setContentView(tv)
    }
}

/*
 * A category page whose only content is centred text showing the "type" argument.
 */
package com.teltavik.read.ui.main.type

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** One category page; shows the "type" it was given. */
class SortFg : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tv = TextView(requireContext())
        tv.gravity = Gravity.CENTER
        // No arguments or no "type" key leaves the text null, so the page is blank.
        tv.text = arguments?.getString("type")
        return tv
    }
}

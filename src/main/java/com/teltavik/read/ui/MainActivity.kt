/*
 * The main screen with two tabs. Selecting a tab replaces the fragment in main_container with a
 * new TypeFragment (position 0) or a new MyFragment1 (any other position).
 */
package com.teltavik.read.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.reader.ppxs.R
import com.google.android.material.tabs.TabLayout
import com.teltavik.read.ui.main.my.MyFragment1
import com.teltavik.read.ui.main.type.TypeFragment

/** The two main pages, categories and "my", in two tabs. */
class MainActivity : AppCompatActivity(R.layout.activity_main) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws at startup if the layout lacks main_tabs.
        val tabs = findViewById<TabLayout>(R.id.main_tabs)!!
        tabs.addTab(tabs.newTab().setText(R.string.screen_tab_type))
        tabs.addTab(tabs.newTab().setText(R.string.screen_tab_my))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each selection creates a new fragment, so the previous page's state is dropped.
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The first addTab selects tab 0 before the listener exists, so no callback fires; the
        // first page is shown here instead.
        show(0)
    }

    private fun show(i: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.main_container, if (i == 0) TypeFragment() else MyFragment1()).commit()
    }
}

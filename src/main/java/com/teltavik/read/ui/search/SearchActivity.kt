/*
 * A PlainActivity showing only the screen_search title.
 */
package com.teltavik.read.ui.search

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class SearchActivity : PlainActivity(R.string.screen_search)

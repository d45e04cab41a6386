/*
 * A PlainActivity showing only the screen_history title.
 */
package com.teltavik.read.ui.history

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class BookHistoryActivity : PlainActivity(R.string.screen_history)

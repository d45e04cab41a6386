/*
 * A PlainActivity showing only the screen_feedback title.
 */
package com.teltavik.read.ui.feedback

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class FeedBackActivity : PlainActivity(R.string.screen_feedback)

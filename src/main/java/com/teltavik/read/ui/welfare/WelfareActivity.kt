/*
 * Passes the R.string.screen_welfare resource to PlainActivity and adds nothing else.
 */
package com.teltavik.read.ui.welfare

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class WelfareActivity : PlainActivity(R.string.screen_welfare)

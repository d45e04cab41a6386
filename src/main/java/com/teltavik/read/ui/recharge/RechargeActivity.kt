/*
 * A PlainActivity showing only the screen_recharge title.
 */
package com.teltavik.read.ui.recharge

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class RechargeActivity : PlainActivity(R.string.screen_recharge)

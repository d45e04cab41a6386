package com.teltavik.read.ui.vip

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class VipActivity : PlainActivity(R.string.screen_vip)

/*
 * A PlainActivity showing only the screen_user_info title.
 */
package com.teltavik.read.ui.user

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class UserInfoActivity : PlainActivity(R.string.screen_user_info)

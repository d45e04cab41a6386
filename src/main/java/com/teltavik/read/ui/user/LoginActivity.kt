/*
 * A PlainActivity showing only the screen_login title.
 */
package com.teltavik.read.ui.user

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class LoginActivity : PlainActivity(R.string.screen_login)

/*
 * A PlainActivity showing bookId, chapterIndex and bookOpenType.
 */
package com.teltavik.read.ui.read

import com.app.reader.ppxs.R
import com.teltavik.read.ui.PlainActivity

class ReadBookActivity : PlainActivity(R.string.screen_read, "bookId", "chapterIndex", "bookOpenType")

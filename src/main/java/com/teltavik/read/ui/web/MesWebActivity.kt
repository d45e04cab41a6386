package com.teltavik.read.ui.web

/** Message pages: a WebActivity opened with MesWebActivity.KEY_URL (same "url" extra). */
class MesWebActivity : WebActivity() {
    companion object {
        /**
         * Must equal WebActivity.KEY_URL; changing only one leaves the page url empty.
         */
        val KEY_URL = "url"
    }
}

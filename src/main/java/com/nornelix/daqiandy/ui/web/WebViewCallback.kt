package com.nornelix.daqiandy.ui.web

/** What the web screen does once a login asked for by its page succeeds: it loads its page again. */
class WebViewCallback(private val activity: WebViewActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.currentUrl?.let { activity.loadUrl(it) }
    }
}

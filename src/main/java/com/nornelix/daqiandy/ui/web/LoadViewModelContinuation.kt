package com.nornelix.daqiandy.ui.web

/**
 * Asks for a login for the page's bridge; once it succeeds the page is loaded again.
 */
class LoadViewModelContinuation(private val activity: WebViewActivity) {
    /**
     * Runs on the caller's thread and never suspends, so the work finishes before it returns.
     */
    fun run() {
        // The load reports through a WebViewCallback of kind 2.
        activity.viewModel.observeLoginSuccess(activity, WebViewCallback(activity, 2))
    }
}

package com.nornelix.daqiandy.ui.web

/**
 * Loads the web page's view model for [activity] once a login arrives from the page's bridge.
 */
class LoadViewModelContinuation(private val activity: WebViewActivity) {
    /**
     * Runs on the caller's thread and never suspends, so the work finishes before it returns.
     */
    fun run() {
        // The load reports through a WebViewCallback of kind 2.
        activity.viewModel.load(activity, WebViewCallback(activity, 2))
    }
}

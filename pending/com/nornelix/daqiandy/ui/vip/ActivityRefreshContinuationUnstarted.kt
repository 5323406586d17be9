/*
 * Unstarted: nothing in the app constructs or calls ActivityRefreshContinuation, and it reads setupSystemBars, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

/**
 * Only reapplies the system bar setup.
 */
private suspend fun PremiumPurchaseWebViewActivity.activityRefreshContinuation() {
        setupSystemBars()
}

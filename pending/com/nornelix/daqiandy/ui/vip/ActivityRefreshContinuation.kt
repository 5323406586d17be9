package com.nornelix.daqiandy.ui.vip

/**
 * Only reapplies the system bar setup.
 */
private suspend fun PremiumPurchaseWebViewActivity.activityRefreshContinuation() {
        setupSystemBars()
}

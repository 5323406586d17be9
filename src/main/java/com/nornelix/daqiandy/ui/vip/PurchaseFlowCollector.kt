package com.nornelix.daqiandy.ui.vip

import app.util3.AppHelpers

/**
 * Collects the event flow of type 4 for the purchase page; the flow never completes.
 */
class PurchaseFlowCollector(
    private val activity: PremiumPurchaseWebViewActivity,
) {
    suspend fun run() {
        // Suspends until the calling coroutine is cancelled, since collect never returns.
        AppHelpers.getInstance().getDialogStateFlow(4).collect(PurchaseEventCollector(activity, 1))
    }
}

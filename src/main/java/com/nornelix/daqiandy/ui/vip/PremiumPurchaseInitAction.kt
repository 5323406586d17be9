/*
 * Coroutine body that passes the activity and a PremiumPurchaseAction with code 0 to
 * observeLoginSuccess.
 */
package com.nornelix.daqiandy.ui.vip

class PremiumPurchaseInitAction(private val activity: PremiumPurchaseWebViewActivity) {
    suspend operator fun invoke() {
        activity.viewModel.observeLoginSuccess(activity, PremiumPurchaseAction(activity, 0))
    }
}

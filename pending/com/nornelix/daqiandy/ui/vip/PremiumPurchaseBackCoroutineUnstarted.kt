/*
 * Unstarted: nothing in the app constructs or calls PremiumPurchaseBackCoroutine, and it reads PremiumPurchaseBackCoroutineF1, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import app.binding.VipWebViewBinding

final class PremiumPurchaseBackCoroutine(
    private val activity: PremiumPurchaseWebViewActivity,
) {

    // Navigates back inside the web view when possible, otherwise leaves the page.
    suspend fun handleBack() {
        // Web history is used only on the new VIP page; elsewhere back leaves even when the web
        // view could go back.
        if ((activity.binding as VipWebViewBinding).vipWeb.canGoBack() && activity.isNewVipPage) {
            (activity.binding as VipWebViewBinding).vipWeb.goBack()
        } else {
            activity.runGuarded(10, PremiumPurchaseBackCoroutineF1(activity, 7))
        }
    }
}

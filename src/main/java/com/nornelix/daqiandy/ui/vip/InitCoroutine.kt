/*
 * Coroutine body that turns off swipe-back on the purchase web view activity when launched.
 */
package com.nornelix.daqiandy.ui.vip

import kotlinx.coroutines.CoroutineScope

class InitCoroutine(private val activity: PremiumPurchaseWebViewActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.disableSwipeBack()
    }

}

/*
 * Returns the purchase web activity's view-model store on each call, so view models are scoped to
 * that activity.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val activity: PremiumPurchaseWebViewActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

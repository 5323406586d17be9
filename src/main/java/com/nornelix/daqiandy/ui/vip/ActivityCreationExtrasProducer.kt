/*
 * Supplies the purchase web activity's default view-model creation extras as a function, so a view
 * model can be built lazily.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val activity: PremiumPurchaseWebViewActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

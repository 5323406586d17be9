/*
 * Returns the purchase activity's default ViewModel factory each time it is invoked, as a
 * no-argument function.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val owner: PremiumPurchaseWebViewActivity) :
   ()->ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}

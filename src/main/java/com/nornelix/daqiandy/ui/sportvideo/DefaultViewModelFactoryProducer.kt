/*
 * Hands back the activity's default view model factory, read afresh on each invoke call.
 */
package com.nornelix.daqiandy.ui.sportvideo

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(
    private val activity: SportVideoContentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

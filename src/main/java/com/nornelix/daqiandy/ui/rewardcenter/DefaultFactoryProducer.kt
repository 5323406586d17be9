/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for view model creation
 * without a custom factory.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProducer(private val activity: RewardCenterActivity) :
    Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

package com.nornelix.daqiandy.ui.rewardcenter

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: RewardCenterActivity) :
    Function0<ViewModelStore> {

    /**
     * Returns the activity's ViewModelStore, scoping view models built through it to that
     * activity.
     */
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Returns the activity's ViewModelStore, so view models created through it share the activity's
 * lifetime.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: PremiumVipFilmActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

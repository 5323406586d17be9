/*
 * Returns the activity's own ViewModelStore, so ViewModels are kept in that activity's store.
 */
package com.nornelix.daqiandy.ui.wifidirect

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: WifiDirectScanActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Returns the given UnAvailableActivity's ViewModelStore each time it is invoked.
 */
package com.nornelix.daqiandy.ui.main

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: UnAvailableActivity) {
    operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

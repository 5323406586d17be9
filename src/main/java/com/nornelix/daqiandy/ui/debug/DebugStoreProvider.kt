/*
 * Gives the debug view model lazy the activity's own view model store.
 */
package com.nornelix.daqiandy.ui.debug

import androidx.lifecycle.ViewModelStore

class DebugStoreProvider(private val activity: DebugActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

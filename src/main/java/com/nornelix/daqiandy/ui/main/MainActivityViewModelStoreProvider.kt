/*
 * Returns the activity's own view model store each time it is invoked as a function.
 */
package com.nornelix.daqiandy.ui.main

import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProvider(private val activity: MainActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

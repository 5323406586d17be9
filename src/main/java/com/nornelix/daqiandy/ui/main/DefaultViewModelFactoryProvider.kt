/*
 * Returns the given UnAvailableActivity's default ViewModel factory whenever it is invoked.
 */
package com.nornelix.daqiandy.ui.main

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: UnAvailableActivity) {
    operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Gives the debug view model lazy the activity's default view model factory each time it is
 * invoked.
 */
package com.nornelix.daqiandy.ui.debug

import androidx.lifecycle.ViewModelProvider

class DebugFactoryProvider(private val activity: DebugActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

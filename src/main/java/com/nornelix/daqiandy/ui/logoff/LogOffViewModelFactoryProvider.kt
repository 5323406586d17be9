/*
 * Gives view model creation the activity's default factory, read fresh on each invocation.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.lifecycle.ViewModelProvider

class LogOffViewModelFactoryProvider(private val activity: LogOffConfirmActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

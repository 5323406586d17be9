/*
 * Returns the activity's default ViewModel factory, read each time it is invoked.
 */
package com.nornelix.daqiandy.ui.wifidirect

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: WifiDirectScanActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

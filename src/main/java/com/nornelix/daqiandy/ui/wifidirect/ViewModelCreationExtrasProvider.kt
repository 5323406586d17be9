/*
 * Supplies ViewModel creation extras. extrasProducer is always null here, so the activity's
 * default creation extras are always returned.
 */
package com.nornelix.daqiandy.ui.wifidirect

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val activity: WifiDirectScanActivity,
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

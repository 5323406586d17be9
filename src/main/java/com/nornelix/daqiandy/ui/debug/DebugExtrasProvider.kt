/*
 * Supplies creation extras for the debug view model, using extrasProducer when it is set and the
 * activity's defaults otherwise.
 */
package com.nornelix.daqiandy.ui.debug

import androidx.lifecycle.viewmodel.CreationExtras

class DebugExtrasProvider(private val activity: DebugActivity) :
    () -> CreationExtras {
    private var extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies the creation extras for LocalContentPlayActivity's view models, returning the
 * producer's result when one is set and otherwise the activity's defaults.
 */
package com.nornelix.daqiandy.ui.localplay

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val thisViewModels: LocalContentPlayActivity,
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}

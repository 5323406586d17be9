/*
 * Supplies view-model creation extras: the producer is always null, so invoke returns the
 * activity's default extras.
 */
package com.nornelix.daqiandy.ui.shortplay

import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasLambda(private val thisViewModels: ShortVideoPlayActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}

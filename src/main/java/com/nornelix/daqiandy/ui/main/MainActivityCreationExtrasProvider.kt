/*
 * Supplies view model creation extras: a producer's result when one is set, otherwise the
 * activity's default view model creation extras.
 */
package com.nornelix.daqiandy.ui.main

import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtrasProvider(private val activity: MainActivity) :
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

/*
 * Supplies ViewModel creation extras for WatchlistActivity, preferring extrasProducer's result and
 * otherwise using the activity's defaultViewModelCreationExtras.
 */
package com.nornelix.daqiandy.ui.watchlist

import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val activity: WatchlistActivity) :
    Function0<CreationExtras> {

    /**
     * Initialized to null and never reassigned here, so invoke returns the activity's extras.
     */
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for the sport video activity's view model lookup, using extrasProducer's
 * result when it exists and is non-null, otherwise the activity's default creation extras.
 */
package com.nornelix.daqiandy.ui.sportvideo

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val activity: SportVideoContentActivity
) : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return if (producer != null) {
            producer.invoke() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}

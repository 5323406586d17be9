/*
 * Supplies ViewModel creation extras, falling back to the activity's
 * defaultViewModelCreationExtras when the optional producer is null.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val activity: VideoContentActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for view-model creation: the producer's result when it gives a non-null
 * value, otherwise the activity's defaults.
 */
package com.nornelix.daqiandy.ui.episode

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasSupplier(
    private val activity: EpisodeDownloadActivity,
) {
    private val extrasProducer: (() -> CreationExtras?)? = null

    operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}

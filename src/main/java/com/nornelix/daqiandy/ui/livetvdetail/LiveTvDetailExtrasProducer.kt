package com.nornelix.daqiandy.ui.livetvdetail

import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the creation extras for the activity's view models, falling back to the activity's defaults. */
class LiveTvDetailExtrasProducer(
    private val activity: LiveTvVideoDetailActivity
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // Uses the producer's extras when one is set, otherwise the activity's defaults, so view
        // models still get extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

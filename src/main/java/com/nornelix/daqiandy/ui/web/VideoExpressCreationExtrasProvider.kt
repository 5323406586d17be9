/*
 * Supplies CreationExtras for VideoExpressActivity's view models. It uses extrasProducer when that
 * is set and the activity's defaults otherwise.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.viewmodel.CreationExtras

class VideoExpressCreationExtrasProvider(
    private val activity: VideoExpressActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: return activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for the log-off view model. Because extrasProducer is always null, it
 * always returns the activity's default extras.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.lifecycle.viewmodel.CreationExtras

class LogOffCreationExtrasProvider(
    private val activity: LogOffConfirmActivity
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for view model creation: the extrasProducer result when one is set,
 * otherwise the activity's default extras.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val activity: RewardCenterActivity,
) : Function0<CreationExtras> {

    private val extrasProducer: (() -> CreationExtras)? = null

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies ViewModel creation extras for PremiumVipFilmActivity, returning the activity's defaults
 * whenever extrasProducer is absent or yields null.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val activity: PremiumVipFilmActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

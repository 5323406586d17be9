/*
 * Supplies ViewModel creation extras for SelfOperateAdsLandActivity; extrasProducer is a val fixed
 * at null, so invoke always returns the activity's default creation extras.
 */
package com.nornelix.daqiandy.ui.ads

import androidx.lifecycle.viewmodel.CreationExtras

class SelfOperateAdsLandActivityExtrasProducer(private val activity: SelfOperateAdsLandActivity) :
    () -> Any {
    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): Any {
        return (this.extrasProducer?.let { it() }) ?: activity.defaultViewModelCreationExtras
    }
}

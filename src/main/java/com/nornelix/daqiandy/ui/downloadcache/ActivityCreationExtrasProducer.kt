/*
 * Supplies the CreationExtras for DownloadCacheActivity's view models, using its extras producer
 * when one is set and otherwise the activity's default creation extras.
 */
package com.nornelix.daqiandy.ui.downloadcache

import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(private val activity: DownloadCacheActivity) :
    Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}

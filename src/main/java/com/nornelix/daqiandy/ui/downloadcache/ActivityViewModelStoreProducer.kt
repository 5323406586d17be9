/*
 * Returns DownloadCacheActivity's own ViewModelStore on each call, so view models created through
 * it are kept in that activity's store.
 */
package com.nornelix.daqiandy.ui.downloadcache

import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val activity: DownloadCacheActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Supplies the view model factory for DownloadCacheActivity by returning the activity's default
 * ViewModelProvider factory on each call.
 */
package com.nornelix.daqiandy.ui.downloadcache

import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(private val activity: DownloadCacheActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

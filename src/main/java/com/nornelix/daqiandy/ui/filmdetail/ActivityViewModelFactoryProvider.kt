/*
 * A function object that returns the activity's default ViewModelProvider.Factory, read again on
 * every invoke.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: VideoContentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

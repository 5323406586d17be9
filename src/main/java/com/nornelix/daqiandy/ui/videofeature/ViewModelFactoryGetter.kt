/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity each time it
 * is invoked.
 */
package com.nornelix.daqiandy.ui.videofeature

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: VideoFeatureActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}

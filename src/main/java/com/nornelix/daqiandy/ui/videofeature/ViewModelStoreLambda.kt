/*
 * Returns the activity's ViewModelStore each time it is invoked, matching a () -> ViewModelStore
 * parameter.
 */
package com.nornelix.daqiandy.ui.videofeature

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: VideoFeatureActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

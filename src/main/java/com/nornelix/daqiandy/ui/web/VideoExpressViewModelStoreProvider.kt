/*
 * Returns VideoExpressActivity's own ViewModelStore, so view models created through it are held by
 * the activity.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelStore

class VideoExpressViewModelStoreProvider(private val activity: VideoExpressActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

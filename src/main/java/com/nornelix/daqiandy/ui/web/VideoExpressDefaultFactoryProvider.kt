/*
 * Returns VideoExpressActivity's default ViewModelProvider.Factory, read at the time of each
 * invoke.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelProvider

class VideoExpressDefaultFactoryProvider(private val activity: VideoExpressActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

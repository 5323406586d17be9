/*
 * Returns the activity's default ViewModelProvider.Factory through a function that takes no
 * arguments.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(
    private val activity: AiSwapFaceWebViewActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * The factory is read on each call and is not cached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

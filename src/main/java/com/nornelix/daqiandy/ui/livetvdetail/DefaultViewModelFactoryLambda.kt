/*
 * Returns the activity's default ViewModel factory each time it is invoked, reading it through the
 * activity's ComponentActivity type.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class `DefaultViewModelFactoryLambda`(activity: LiveTvVideoDetailActivity) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory {
        val task = activity.defaultViewModelProviderFactory
        return task
    }
}

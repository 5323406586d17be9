/*
 * Returns the activity's ViewModelStore each time it is invoked, reading it through the activity's
 * ComponentActivity type.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class `ViewModelStoreLambda`(activity: LiveTvVideoDetailActivity) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        val task = activity.viewModelStore
        return task
    }
}

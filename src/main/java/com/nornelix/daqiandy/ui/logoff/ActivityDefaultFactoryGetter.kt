/*
 * Factory producer for LogOffActivity's ViewModelLazy; the default factory is read on each invoke,
 * not at construction.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default ViewModelProvider.Factory. */
class ActivityDefaultFactoryGetter(activity: LogOffActivity) :
    Function0<ViewModelProvider.Factory> {
    private val activity: ComponentActivity = activity

    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Store producer for LogOffActivity's ViewModelLazy; the store is looked up only when invoke runs.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's ViewModelStore. */
class ActivityViewModelStoreGetter(activity: LogOffActivity) :
    Function0<ViewModelStore> {
    private val activity: ComponentActivity = activity

    public override fun invoke(): ViewModelStore = activity.viewModelStore
}

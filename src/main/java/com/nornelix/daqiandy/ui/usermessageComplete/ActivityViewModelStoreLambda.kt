/*
 * Returns the activity's ViewModelStore whenever it is invoked, so ViewModels can be resolved
 * against it lazily.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Returns the activity's default ViewModelProvider factory on each invocation, so callers can
 * fetch it lazily through a function.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

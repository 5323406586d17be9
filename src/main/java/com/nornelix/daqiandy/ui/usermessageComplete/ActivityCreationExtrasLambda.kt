/*
 * Returns the activity's default ViewModel creation extras every time it is invoked as a
 * no-argument function.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}

/*
 * Returns the activity's default view-model creation extras each time it is invoked, matching a ()
 * -> CreationExtras parameter.
 */
package com.nornelix.daqiandy.ui.videofeature

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val activity: VideoFeatureActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}

/*
 * Supplies extras to the ViewModelLazy built in LogOffActivity, reading the activity only when
 * invoke runs at the view model's first access.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the activity's default CreationExtras. */
class ActivityCreationExtrasGetter(activity: LogOffActivity) :
    Function0<CreationExtras> {
    /**
     * Never assigned, so the elvis always reaches the activity's default extras.
     */
    private val extrasProducer: Function0<CreationExtras>? = null
    private val activity: ComponentActivity = activity

    public override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

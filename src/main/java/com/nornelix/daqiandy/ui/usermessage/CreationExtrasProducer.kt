/*
 * Supplies view-model creation extras for UserMessageActivity, taking them from its own producer
 * when one is set and otherwise from the activity's defaults.
 */
package com.nornelix.daqiandy.ui.usermessage

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(activity: UserMessageActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras to ViewModelLazy. It uses the caller's producer when one is given,
 * otherwise the activity's default view-model creation extras.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(activity: ComponentActivity, extrasProducer: (() -> CreationExtras)? = null) : () -> CreationExtras {
    private val activity: ComponentActivity
    private val extrasProducer: (() -> CreationExtras)?

    init {
        this.activity = activity
        this.extrasProducer = extrasProducer
    }

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // With no producer, which is how the activity builds it, the activity defaults are used.
        return if (extrasProducer != null) extrasProducer() ?: activity.defaultViewModelCreationExtras else activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras as a function value. It returns the producer's result when a producer
 * exists and returns non-null, otherwise SplashActivity's defaultViewModelCreationExtras, read on
 * each invocation.
 */
package com.nornelix.daqiandy.ui.splash

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasGetter(
    private val activity: SplashActivity
) : (() -> CreationExtras) {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        val producer = extrasProducer
        if (producer != null) {
            extras = producer.invoke()
        }
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}

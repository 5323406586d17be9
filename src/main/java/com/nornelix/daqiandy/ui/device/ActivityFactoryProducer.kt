/*
 * Zero-argument function that returns DeviceActivity's default view model factory when invoked.
 */
package com.nornelix.daqiandy.ui.device

import kotlin.jvm.internal.Lambda

class ActivityFactoryProducer(private val activity: DeviceActivity) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}

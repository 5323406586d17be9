/*
 * Zero-argument function that returns DeviceActivity's view model store each time it is invoked.
 */
package com.nornelix.daqiandy.ui.device

import kotlin.jvm.internal.Lambda

class ActivityStoreProducer(private val activity: DeviceActivity) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return activity.viewModelStore
    }
}

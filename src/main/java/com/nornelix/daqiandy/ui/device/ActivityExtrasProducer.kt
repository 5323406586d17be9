/*
 * Supplies view model creation extras for DeviceActivity, taking them from an optional producer
 * and otherwise from the activity's defaults.
 */
package com.nornelix.daqiandy.ui.device

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasProducer(private val activity: DeviceActivity) : Lambda<Any>(0), Function0<Any> {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): Any {
        return this.extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

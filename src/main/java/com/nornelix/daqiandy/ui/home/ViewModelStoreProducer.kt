/*
 * Returns the ViewModelStore of the owner held in the Lazy. The owner is resolved on the first
 * call, and the cast throws if the owner is not a ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<Any>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        val value = ownerDelegate.value as ViewModelStoreOwner
        return value.viewModelStore
    }
}

package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Returns the view model store of the lazily resolved owner
class ViewModelStoreLambda(
    receiver: Lazy<*>,
) : Lambda<Any?>(0),
    () -> Any? {
    val ownerDelegate: Lazy<*> = receiver

    override fun invoke(): Any? {
        // Resolves the owner on each call and fails if it is not a ViewModelStoreOwner.
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}

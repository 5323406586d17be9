/*
 * Returns the ViewModelStore of the lazily created owner, which must be a ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}

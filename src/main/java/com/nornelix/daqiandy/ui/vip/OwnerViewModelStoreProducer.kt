/*
 * Returns a lazily resolved owner's view-model store, looking the owner up on the first call
 * rather than at construction.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

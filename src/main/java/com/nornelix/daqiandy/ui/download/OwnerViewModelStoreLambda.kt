/*
 * Returns the lazily resolved owner's ViewModelStore; the owner is initialized on the first
 * invoke.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

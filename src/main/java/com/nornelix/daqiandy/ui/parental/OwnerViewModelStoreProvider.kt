/*
 * Gives the ViewModelStore of the lazily resolved owner, so view models live in that owner's
 * scope.
 */
package com.nornelix.daqiandy.ui.parental

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

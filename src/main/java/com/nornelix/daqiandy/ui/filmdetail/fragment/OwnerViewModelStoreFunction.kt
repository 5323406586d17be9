/*
 * Supplies the ViewModelStore of the owner held in ownerLazy. Each invoke reads the Lazy, so the
 * first call initializes it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreFunction(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

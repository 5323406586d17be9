/*
 * Supplies the ViewModelStore of a lazily resolved owner. Reading the lazy value runs its
 * initializer on first use, and a value that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MineViewModelStoreProvider(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.let { it as ViewModelStoreOwner }.viewModelStore
    }
}

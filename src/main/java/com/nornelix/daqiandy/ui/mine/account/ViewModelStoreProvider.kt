/*
 * Returns the ViewModelStore of the lazily resolved owner, initializing the Lazy on the first
 * call; each call reads the owner's current store.
 */
package com.nornelix.daqiandy.ui.mine.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

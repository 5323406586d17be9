/*
 * Resolves the lazy owner on its first access and returns that owner's `viewModelStore` on every
 * invocation.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

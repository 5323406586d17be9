/*
 * Returns the lazily resolved owner's view model store; the first call resolves the Lazy, and a
 * non-owner throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DelegateViewModelStoreProducer(private val ownerDelegate: Lazy<Any>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return owner.viewModelStore
    }
}

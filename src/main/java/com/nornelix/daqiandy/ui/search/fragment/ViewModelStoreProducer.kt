/*
 * Resolves the Lazy owner on first use, casts it to ViewModelStoreOwner and returns its
 * viewModelStore.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<Any>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}

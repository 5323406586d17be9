/*
 * Calls the producer on each invocation and casts the result to ViewModelStoreOwner; a non-owner
 * throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.ViewModelStoreOwner

class DelegateViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

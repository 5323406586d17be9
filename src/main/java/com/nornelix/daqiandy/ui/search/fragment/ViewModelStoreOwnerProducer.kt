/*
 * Invokes the producer on each call and casts the result to ViewModelStoreOwner; non-owners throw
 * ClassCastException.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

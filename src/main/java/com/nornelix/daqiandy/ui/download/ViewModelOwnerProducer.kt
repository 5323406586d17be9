/*
 * Adapts any producer into a ViewModelStoreOwner producer by casting each result; a non-owner
 * throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

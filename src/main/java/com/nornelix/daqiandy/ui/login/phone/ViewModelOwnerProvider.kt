package com.nornelix.daqiandy.ui.login.phone

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view-model store owner from the given owner producer. */
class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException if the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model's store owner through the given owner producer.
 */
class ViewModelStoreOwnerProducer(ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
    /**
     * A function returning a Fragment fits here, since Fragment is a ViewModelStoreOwner.
     */
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}

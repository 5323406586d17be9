package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStoreOwner
import com.nornelix.daqiandy.ui.vip.OwnerProducerLambda

/**
 * Resolves the view model store owner from its producer.
 */
class ViewModelOwnerLambda(ownerProducer: OwnerProducerLambda) : () -> ViewModelStoreOwner {
    private val ownerProducer: () -> Any? = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        // A producer that returns anything other than a ViewModelStoreOwner throws
        // ClassCastException here.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Resolves the view model store owner from the owner producer
class OwnerProducerLambda(
    receiver: FragmentOwnerLambda,
) : Lambda<Any?>(0),
    () -> Any? {
    val ownerProducer: () -> Any? = receiver

    override fun invoke(): Any? {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}

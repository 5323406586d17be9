/*
 * Wraps an untyped zero-argument producer as a typed ViewModelStoreOwner supplier: each invoke
 * calls it afresh and casts, throwing ClassCastException on another type.
 */
package com.nornelix.daqiandy.ui.login.phone

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Returns the ViewModelStoreOwner supplied by the wrapped owner producer.
 */
class OwnerProducerLambda(ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    val ownerProducer: Function0<*> = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

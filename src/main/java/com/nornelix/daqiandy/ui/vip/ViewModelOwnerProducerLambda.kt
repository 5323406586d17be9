/*
 * Calls the wrapped ViewModelOwnerLambda and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel owner producer
 */
class ViewModelOwnerProducerLambda(private val ownerProducer: ViewModelOwnerLambda) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

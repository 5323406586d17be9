package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces CreationExtras from a lazily resolved ViewModelStoreOwner, returning its default
 * creation extras when it offers a default factory and CreationExtras.Empty when it does not.
 */
class ViewModelExtrasProducer2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
   ()->CreationExtras{
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // The owner is resolved from the lazy delegate at call time, not when this producer is
        // constructed.
        val factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        return extrasProducer?.invoke() ?: factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/*
 * Produces CreationExtras for a ViewModel from a lazily resolved owner: the owner's default
 * creation extras when it has a default factory, otherwise CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerViewModelExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
           ()-> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value resolves the lazy owner only when extras are requested.
        val factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        return extrasProducer?.invoke() ?: factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}

package com.nornelix.daqiandy.ui.mine

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun defaultViewModelExtrasProducer(
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null
    return {
        var extras: CreationExtras? = null
        // Use the extras from the producer if there is one
        extrasProducer?.let { producer ->
            extras = producer()
        }
        // If extras is still null, try to get it from the ViewModelStoreOwner, which
        // can provide extras if the owner is a HasDefaultViewModelProviderFactory
        if (extras == null) {
            // The owner is resolved only when the returned lambda runs, not when the producer is
            // created.
            val owner = ownerDelegate.value
            // An owner without default extras gets CreationExtras.Empty.
            extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Otherwise, use a default empty instance
                CreationExtras.Empty
            }
        }
        // If we still don't have extras, use the empty value
        extras ?: CreationExtras.Empty
    }
}

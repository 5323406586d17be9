/*
 * Supplies CreationExtras for a view model lookup, resolving the lazily held owner only when
 * invoked.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Order of fallback: the producer if set, then the owner's default extras when it
        // implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

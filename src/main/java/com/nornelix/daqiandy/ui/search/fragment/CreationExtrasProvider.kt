/*
 * Supplies CreationExtras for view model creation. A set producer wins; otherwise the lazy owner's
 * default extras are used, or empty extras when it has no default factory.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerDelegate: Lazy<Any>,
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override operator fun invoke(): CreationExtras {
        extrasProducer?.let { producer ->
            return producer.invoke()
        }
        // Reading value resolves the Lazy, and a non-owner value throws ClassCastException.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

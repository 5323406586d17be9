/*
 * Supplies CreationExtras for a view model lookup: an explicit producer's extras if it returns
 * any, otherwise the lazily resolved owner's default extras, otherwise empty extras.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProducer(private val ownerDelegate: Lazy<Any>) :
    () -> CreationExtras {
    /**
     * Initialized to null and never reassigned, so invoke always falls through to the owner.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

/*
 * Supplies CreationExtras for a view model lookup. Because the producer field is always null, it
 * returns the lazily resolved owner's default extras when that owner provides a default factory,
 * and CreationExtras.Empty otherwise.
 */
package com.nornelix.daqiandy.ui.mine.account

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * Always null here, so the early return in invoke never fires.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

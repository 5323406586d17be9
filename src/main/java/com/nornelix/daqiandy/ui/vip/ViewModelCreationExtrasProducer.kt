/*
 * Supplies CreationExtras for a ViewModel lookup. It prefers extras from a custom producer, then
 * the owner's default extras, and finally CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * Always null, so invoke always falls through to the owner path.
     */
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val custom = extrasProducer?.invoke()
        if (custom != null) return custom

        // Resolving the lazy owner here, not at construction, delays creating it until extras are
        // requested.
        val value = owner.value
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras // could still be null if ViewModelStoreOwner is not an HasDefaultViewModelProviderFactory
            ?: CreationExtras.Empty
    }
}

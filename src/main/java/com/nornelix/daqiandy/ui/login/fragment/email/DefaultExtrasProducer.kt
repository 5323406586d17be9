/*
 * Supplies the CreationExtras for creating a view model, taking them from the owner's defaults
 * when it has them.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Since extrasProducer is null, the owner's default extras are returned, or
     * CreationExtras.Empty when the owner has no default factory.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        // Reading the Lazy here resolves the owner when the extras are requested, not when this
        // object is built.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

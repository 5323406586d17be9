package com.nornelix.daqiandy.ui.login.frg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the owner's default [CreationExtras], or [CreationExtras.Empty]
 * when the owner has no default factory.
 */
class DefaultCreationExtrasLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    // No extras producer is passed, so this is always null.
    private val capturedExtrasProducer: (() -> CreationExtras?)? = null

    /**
     * The producer is null, so the owner's default extras are used. Owners without a default
     * factory get Empty.
     */
    override fun invoke(): CreationExtras {
        return capturedExtrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

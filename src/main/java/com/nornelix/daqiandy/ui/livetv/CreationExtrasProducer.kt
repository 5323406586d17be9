/*
 * Produces CreationExtras on demand: a non-null result from the optional producer is returned as
 * is; otherwise the owner's default extras, or CreationExtras.Empty when the owner has none.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val ownerDelegate: Lazy<Any>,
    private val extrasProducer: (() -> CreationExtras)? = null
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasInvocation = extrasProducer?.invoke()
        if (extrasInvocation != null) {
            return extrasInvocation
        }
        // The owner is resolved only here; a value that is not an owner throws ClassCastException.
        val viewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

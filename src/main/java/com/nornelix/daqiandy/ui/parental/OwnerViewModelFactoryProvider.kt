/*
 * Picks the ViewModelProvider.Factory for a view model from a lazily resolved owner. The owner's
 * default factory is used when the owner has one. Otherwise the fragment's own default factory is
 * used, so a factory is always returned.
 */
package com.nornelix.daqiandy.ui.parental

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(
    private val fragment: ParentalControlDialogFragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val ownerFactory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}

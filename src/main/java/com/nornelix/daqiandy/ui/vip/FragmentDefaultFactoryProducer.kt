/*
 * Chooses the factory for a view model tied to the renew-remind dialog: the lazily resolved
 * owner's default factory if it has one, else the dialog's own.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactoryProducer(
    private val fragment2: RenewRemindDialog,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved here, on first use, not at construction.
        val it = ownerDelegate.value
        return if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelProviderFactory ?: fragment2.defaultViewModelProviderFactory
        } else {
            fragment2.defaultViewModelProviderFactory
        }
    }
}

/*
 * Builds the CreationExtras for a view model from a lazily resolved owner. extrasProducer is null
 * here, so the owner's default extras are used when it offers them, and CreationExtras.Empty
 * otherwise. Each call reads ownerDelegate.value, which resolves the owner on the first call.
 */
package com.nornelix.daqiandy.ui.parental

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
        return extras
    }
}

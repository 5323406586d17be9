/*
 * Supplies CreationExtras for view model creation from a lazily resolved owner. The constructor
 * sets extrasProducer to null, so the result comes from the owner's default extras when the owner
 * has a default factory, and is CreationExtras.Empty otherwise.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtras : Function0<CreationExtras> {
    constructor(owner: Lazy<ViewModelStoreOwner>) {
        this.extrasProducer = null
        this.owner = owner
    }

    val extrasProducer: Function0<CreationExtras?>?

    val owner: Lazy<ViewModelStoreOwner>

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reading owner.value resolves the Lazy here, on the first invoke.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}

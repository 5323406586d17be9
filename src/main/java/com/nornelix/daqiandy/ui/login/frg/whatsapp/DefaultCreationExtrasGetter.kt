package com.nornelix.daqiandy.ui.login.frg.whatsapp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's default CreationExtras, or empty extras when the owner has none. */
class DefaultCreationExtrasGetter(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>? = null

    public override fun invoke(): CreationExtras {
        // Owners without HasDefaultViewModelProviderFactory yield CreationExtras.Empty, so the
        // factory then gets no default extras at all.
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.let { it.defaultViewModelCreationExtras } ?: CreationExtras.Empty
    }
}

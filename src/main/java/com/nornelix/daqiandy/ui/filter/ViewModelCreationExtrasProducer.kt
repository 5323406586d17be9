/*
 * Because extrasProducer is fixed at null, the result comes from the lazy owner: its default
 * creation extras when it implements HasDefaultViewModelProviderFactory, otherwise
 * CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            owner as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty

}

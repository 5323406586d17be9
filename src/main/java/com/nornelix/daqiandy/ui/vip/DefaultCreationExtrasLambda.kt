/*
 * Supplies the CreationExtras for a view model request. It uses the producer's extras when there
 * are any, then the owner's default extras, and otherwise CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(private val owner: Lazy<ViewModelStoreOwner>) {
    private val extrasProducer: (() -> CreationExtras?)? = null

    fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val hasDefaultViewModelProviderFactory = owner.value as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

/*
 * Supplies the CreationExtras for a lazily created view model: reading the lazy owner forces it,
 * and if that owner has a default factory its default extras are used, otherwise
 * CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.sporttype

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val kotlinlazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    private val function0: Function0<CreationExtras>? = null
    override fun invoke(): CreationExtras {
        return function0?.invoke() ?: (kotlinlazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}

/*
 * Chooses the ViewModelProvider.Factory for a view model: the owner's default factory when it has
 * one, or otherwise FilmDetailFragment's default factory.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryFunction(
    private val fragment: FilmDetailFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // as? gives null for owners that do not implement HasDefaultViewModelProviderFactory,
        // which routes to the fragment's factory.
        val factoryProducer = owner as? HasDefaultViewModelProviderFactory
        return factoryProducer?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Picks the view model factory: the lazy owner's default factory when it provides one, otherwise
 * the fragment's own default factory. Reading the owner forces the lazy.
 */
package com.nornelix.daqiandy.ui.sporttype

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val fragment: SportTypeFragment,
    private val kotlinlazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (kotlinlazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

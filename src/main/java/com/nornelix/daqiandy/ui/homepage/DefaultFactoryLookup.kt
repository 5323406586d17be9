/*
 * Supplies a ViewModelProvider.Factory each time it is invoked: the lazily resolved owner's
 * default factory when the owner provides one, otherwise the fragment's default factory.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryLookup(
    fragment: HomePageFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    private val viewModels: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        // The owner Lazy is resolved here on first invoke, not at construction.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModels.defaultViewModelProviderFactory
    }
}

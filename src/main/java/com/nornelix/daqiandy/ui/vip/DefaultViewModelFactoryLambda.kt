/*
 * Picks the ViewModelProvider.Factory for a view model request. It uses the default factory of the
 * lazily resolved owner when it has one, and otherwise the fragment's own default factory.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) {
    fun invoke(): ViewModelProvider.Factory {
        val hasDefaultViewModelProviderFactory = owner.value as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Chooses the view model factory. It uses the lazily resolved owner's default factory when the
 * owner offers one, and otherwise the fragment's own default factory.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer (
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // This is reached when the owner is not a HasDefaultViewModelProviderFactory or returns a
        // null factory.
        return fragment.defaultViewModelProviderFactory
    }

}

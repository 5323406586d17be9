/*
 * Picks the ViewModelProvider.Factory for a view model lookup. It prefers the lazily resolved
 * owner's own default factory and falls back to the fragment's default factory when the owner
 * offers none.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    /**
     * The owner is read from ownerLazy at call time rather than at construction, so it is looked
     * up only when a factory is first requested.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = ownerLazy.value

        //Check if the ViewModelStoreOwner has a default ViewModelProviderFactory implementation
        //and use it if so
        return if (ownerProducer is HasDefaultViewModelProviderFactory)
            ownerProducer.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }

}

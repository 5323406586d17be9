/*
 * Supplies a ViewModelProvider.Factory for an owner that is resolved lazily. On each call it reads
 * the owner from the Lazy and prefers that owner's own default factory.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory, falling back to the fragment's one.
 */
class DefaultFactoryLambda(
    private val fragment: SeasonEpisodeSelectFragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val value = ownerDelegate.value
        val factory = value as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            val defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Reached when the owner has no default factory, so the fragment's default factory is used
        // instead.
        return fragment.defaultViewModelProviderFactory
    }
}

package com.nornelix.daqiandy.ui.mine

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal fun defaultViewModelFactoryProvider(
    fragment: MineFragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory = {
    val owner = ownerDelegate.value
    // The owner can provide a default factory if it is a HasDefaultViewModelProviderFactory
    val factory = if (owner is HasDefaultViewModelProviderFactory) {
        // If the owner supplies no default factory, the fragment's own default factory is used
        // instead.
        owner.defaultViewModelProviderFactory
    } else {
        null
    }
    // Otherwise, use the default factory provided by the Fragment itself
    factory ?: fragment.defaultViewModelProviderFactory
}

package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Factory producer for a view model delegate: takes the owner's default factory,
 * falling back to the fragment's own default factory.
 */
fun DefaultViewModelFactoryProvider(
    fragment: WifiDirectFragment,
    owner: Lazy<ViewModelStoreOwner>,
): ViewModelProvider.Factory {
    // Reading owner.value creates the owner if needed; an owner without a default factory falls
    // back to the fragment's factory.
    return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}

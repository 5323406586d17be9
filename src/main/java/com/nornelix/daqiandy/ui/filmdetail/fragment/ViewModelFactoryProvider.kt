/*
 * Returns a view model factory for the lazily resolved store owner. It uses the store's own
 * default factory when it has one, and otherwise the dialog's default factory.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelFactoryProvider(
    storeOwner: Lazy<ViewModelStoreOwner>,
    default: InsufficientDownloadsDialog
): ViewModelProvider.Factory {
    val store = storeOwner.value
    return if (store is HasDefaultViewModelProviderFactory) {
        store.defaultViewModelProviderFactory
            ?: default.defaultViewModelProviderFactory
    } else {
        default.defaultViewModelProviderFactory
    }
}

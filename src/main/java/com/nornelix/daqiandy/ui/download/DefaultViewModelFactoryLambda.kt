/*
 * Supplies the download view model's ViewModelProvider.Factory on demand: each invoke resolves the
 * lazy owner, returns that owner's default factory when it offers one, and otherwise falls back to
 * the fragment's default factory.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryLambda(private val fragment: DownloadFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy here rather than in the constructor means the owner is only touched
        // once a factory is requested.
        val value: ViewModelStoreOwner = ownerLazy.value
        var localStoreOwner: HasDefaultViewModelProviderFactory? = null
        if (value is HasDefaultViewModelProviderFactory) {
            localStoreOwner = value
        }
        if (localStoreOwner != null) {
            val factory: ViewModelProvider.Factory? = localStoreOwner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}

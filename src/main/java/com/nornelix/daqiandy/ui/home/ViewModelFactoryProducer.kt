/*
 * Chooses the ViewModel factory: the owner's default factory when the owner provides one, or else
 * the HomeFragment's own default factory.
 */
package com.nornelix.daqiandy.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelFactoryProducer(private val fragment: HomeFragment, private val ownerDelegate: Lazy<Any> ) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The owner must be a ViewModelStoreOwner, or the cast throws.
        var factoryOwner = (ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory
        var ownerFactory = factoryOwner?.defaultViewModelProviderFactory
        return (ownerFactory ?: fragment.defaultViewModelProviderFactory)
    }
}

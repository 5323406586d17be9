/*
 * Builds a ViewModel factory on demand from a lazily resolved store owner. It prefers the owner's
 * default factory when the owner provides one, and otherwise uses the fragment's default factory.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentViewModelFactoryAlt(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner here, at the moment the factory is requested.
        val lifecycleOwner = ownerDelegate.value
        return (lifecycleOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}

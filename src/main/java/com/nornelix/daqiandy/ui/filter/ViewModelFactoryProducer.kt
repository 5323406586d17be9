/*
 * Chooses the view-model factory: the lazy owner's default factory when it implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory. Reading the
 * lazy creates the owner on the first call.
 */
package com.nornelix.daqiandy.ui.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)
    }?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory

}

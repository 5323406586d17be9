/*
 * Picks a ViewModel factory on demand. invoke reads the lazy owner only when it is called. If the
 * owner offers no default factory, it falls back to the fragment's default factory.
 */
package com.nornelix.daqiandy.ui.web

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the owner's default factory, falling back to the fragment's own. */
class ViewModelFactoryProducer(
    fragment: WebViewFragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    private val thisViewModels: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The as? cast yields null for an owner without a default factory, which selects the
        // fragment's factory.
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}

/*
 * Supplies a ViewModel factory lazily: when invoked it resolves the owner and uses that owner's
 * default factory if it offers one, otherwise the fragment's own default factory.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

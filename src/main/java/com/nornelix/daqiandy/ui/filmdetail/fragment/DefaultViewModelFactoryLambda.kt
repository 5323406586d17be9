/*
 * Supplies the ViewModel factory for a lazily resolved store owner. It prefers the owner's default
 * factory and falls back to the fragment's own default when the owner offers none or returns null.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryLambda(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            return factory ?: this.fragment.defaultViewModelProviderFactory
        }
        return this.fragment.defaultViewModelProviderFactory
    }
}

/*
 * A no-argument factory producer; reading owner.value inside invoke defers resolving the owner
 * until a factory is first requested.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the owner's default factory, falling back to the fragment's own factory. */
class DefaultViewModelFactoryGetter(
    fragment: WhatsAppLoginFragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    private val fragment: Fragment = fragment

    public override fun invoke(): ViewModelProvider.Factory {
        // An owner that does not implement HasDefaultViewModelProviderFactory fails the safe cast
        // and gives null, so the elvis falls through to the fragment's own factory.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.let { it.defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory
    }
}

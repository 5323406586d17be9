/*
 * Picks the view model factory: the lazily resolved owner's default factory when the owner offers
 * one, else the login fragment's own default factory. Reading owner.value starts the lazy owner.
 */
package com.nornelix.daqiandy.ui.login.phone

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class PhoneViewModelFactoryProducer(private val fragment: PhoneLoginFragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val vmOwner = owner.value
        return (vmOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

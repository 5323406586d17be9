package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies a ViewModel factory as a Function0, so it can stand where a factory-producer lambda is
 * expected. Each invoke forces the lazy owner. If that owner offers a non-null default factory,
 * that factory is returned; otherwise the fragment's own default factory is used, which also
 * covers a null owner.
 */
class FragmentViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner?>
) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return thisViewModels.defaultViewModelProviderFactory
    }
}

package com.nornelix.base.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Function that returns the `ViewModelProvider.Factory` used to create view models.
 *
 * If the owner from `ownerDelegate` is a `HasDefaultViewModelProviderFactory`, its default
 * factory is returned; otherwise the default factory of `thisViewModels` is returned.
 * */
class ViewModelFactoryProducer<out VM : ViewModelStoreOwner>(
    private val thisViewModels: LoginAuthorizationDialog,
    private val ownerDelegate: Lazy<VM>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Reading value initializes the owner; as? yields null when it has no default factory, and the
     * dialog's own default factory is used instead.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}

/*
 * Resolves the factory only when it is invoked, so the owner Lazy is not forced when the producer
 * is built; the owner check follows the same pattern as CreationExtrasProducer.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// 无参数的lambda，返回ViewModelProvider.Factory：优先取owner的默认工厂，否则取Fragment的。
internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<Any>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // A value that is not a ViewModelStoreOwner throws ClassCastException here.
        val viewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}

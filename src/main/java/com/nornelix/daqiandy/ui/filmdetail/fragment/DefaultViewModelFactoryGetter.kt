/*
 * Resolves the ViewModelProvider.Factory lazily. The owner is read from the Lazy only when invoke
 * runs, and the fragment's own default factory is used when that owner offers none.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * `by viewModels()` 默认 [androidx.lifecycle.ViewModelProvider.Factory] 的解析逻辑：
 * owner 提供默认工厂时用 owner 的，否则用 fragment 的。
 */
class DefaultViewModelFactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<*>,
) : () -> Any {
    override fun invoke(): Any {
        // Reading value forces the lazy owner at this point; a value that is not a
        // ViewModelStoreOwner throws ClassCastException.
        val owner: ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

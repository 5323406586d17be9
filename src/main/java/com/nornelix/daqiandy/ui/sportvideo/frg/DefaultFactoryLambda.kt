/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner and falls back to the fragment's
 * own default.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** owner 优先提供默认工厂，否则使用 fragment 的默认工厂。 */
private class DefaultFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<*>
) {
    /**
     * Reading owner.value starts the Lazy; an owner that is not a ViewModelStoreOwner makes the
     * cast throw.
     */
    operator fun invoke(): ViewModelProvider.Factory =
        ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

/*
 * Picks the ViewModel factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner offers a non-null one, and the fragment's default factory otherwise.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryFallbackLambda(
    private val fragment: SearchFragment3,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else fragment.defaultViewModelProviderFactory
    }
}

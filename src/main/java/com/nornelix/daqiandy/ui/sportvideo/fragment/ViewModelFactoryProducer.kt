/*
 * Supplies the ViewModelProvider.Factory for a ViewModel lookup: the owner's default factory when
 * the owner provides one, otherwise the SportVideoCommentFragment's own default factory.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(
        private val fragment: SportVideoCommentFragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // Reading ownerDelegate.value resolves the lazy owner when the factory is first
            // requested.
            return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

/*
 * Supplies the CreationExtras for a ViewModel lookup by falling back in turn: the owner's default
 * extras when the owner implements HasDefaultViewModelProviderFactory, otherwise
 * CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultCreationExtrasProducer(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            val extrasProducer: Function0<CreationExtras>? = null

            // Reading ownerDelegate.value resolves the lazy owner at this moment, so the owner
            // must be ready by the time the extras are requested.
            return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

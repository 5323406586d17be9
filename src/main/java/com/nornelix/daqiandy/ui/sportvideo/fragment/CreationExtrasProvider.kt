/*
 * Returns the CreationExtras for a view model lookup. An explicit producer's extras are used when
 * it yields any. Otherwise the owner's default extras are used, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /** Explicit [CreationExtras] producer; none is given here. */
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { extras ->
            return extras
        }

        // Reading value resolves the owner on the first call only; later calls reuse it.
        val ownerProducer = ownerLazy.value

        return if (ownerProducer is HasDefaultViewModelProviderFactory) {
            ownerProducer.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}

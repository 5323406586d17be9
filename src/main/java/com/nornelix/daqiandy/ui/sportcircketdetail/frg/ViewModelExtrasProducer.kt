package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for the view model: those of the explicit producer if one is set,
 * else the owner's default extras, else empty extras.
 */
class ViewModelExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * This is always null, so invoke always takes the owner branch below.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override operator fun invoke(): CreationExtras {
        val contextDefaultExtras = extrasProducer
        return if (contextDefaultExtras != null) {
            contextDefaultExtras()
        } else {
            // Reading the shared lazy owner here resolves it on first call.
            val owner = owner.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}

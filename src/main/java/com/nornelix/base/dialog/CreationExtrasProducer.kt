package com.nornelix.base.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Function that returns the `CreationExtras` for a new view model.
 *
 * If `extrasProducer` is set and returns a non-null value, that value is returned.
 * Otherwise the `ViewModelStoreOwner` from `ownerDelegate` is checked: if it is a
 * `HasDefaultViewModelProviderFactory`, its default creation extras are returned,
 * else `CreationExtras.Empty`.
 * */
class CreationExtrasProducer<out VM: ViewModelStoreOwner>(
    private val ownerDelegate: Lazy<VM>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Always null here, so invoke always falls through to the owner's extras.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null
    override fun invoke(): CreationExtras {
        // Owners without a default factory get CreationExtras.Empty rather than null, so callers
        // always receive a value.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}

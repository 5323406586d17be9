/*
 * Supplies the creation extras for a ViewModel. It first tries its optional extras producer. It
 * then uses the owner's default extras when the owner offers a default factory, and otherwise
 * returns CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ViewModelExtrasProducer(private val ownerDelegate: Lazy<Any>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override operator fun invoke(): CreationExtras {
        var producer = extrasProducer
        var producedExtras = producer?.invoke()
        var extras = producedExtras
        if (extras == null) {
            // Reading the Lazy resolves the owner; a value that is not a ViewModelStoreOwner
            // throws ClassCastException.
            var factoryOwner = (ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory
            var defaultExtras = factoryOwner?.defaultViewModelCreationExtras
            extras = (defaultExtras ?: CreationExtras.Empty)
        }
        return extras
    }
}

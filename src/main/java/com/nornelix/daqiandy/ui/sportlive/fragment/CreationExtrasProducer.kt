/*
 * Produces the CreationExtras for a ViewModel lookup by taking them from the lazily resolved owner
 * when that owner offers defaults, and empty extras otherwise.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    // No custom extras producer is supplied, so the owner's defaults are used.
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // An owner without HasDefaultViewModelProviderFactory yields CreationExtras.Empty, so the
        // ViewModel is created with no extras at all.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

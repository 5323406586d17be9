/*
 * Supplies CreationExtras for a view model lookup: it uses the lazily resolved owner's default
 * creation extras when that owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package com.nornelix.daqiandy.ui.homepage.dislike

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class DislikeCreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.let { producer ->
            producer.invoke()?.let { extras -> return extras }
        }
        // Reading value resolves the lazy owner on the first call, and later calls reuse that
        // owner.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

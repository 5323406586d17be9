/*
 * Produces CreationExtras for view model creation. A non-null result from the optional extras
 * producer takes priority. Otherwise the lazily resolved owner supplies its default extras, or
 * CreationExtras.Empty if it has no default factory.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// 获取 creation extras（若 owner 支持）
private class OwnerExtrasProducer(
    private val ownerDelegate: Lazy<Any>,
    private val extrasProducer: Function0<CreationExtras>? = null
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { extras ->
            return extras
        }
        // This cast throws ClassCastException if the owner is not a ViewModelStoreOwner.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return owner.let {
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}

/*
 * Supplies the CreationExtras for a view model lookup. It uses extrasProducer's extras when that
 * producer exists and yields a non-null value. Otherwise it uses the owner's default extras when
 * the owner provides a default factory, and falls back to CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProducer2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<Any?>(0), Function0<Any?> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): Any {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading value resolves the Lazy owner on its first access only.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

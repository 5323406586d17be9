/*
 * Supplies CreationExtras for a view model lookup: extras from extrasProducer when it is set,
 * otherwise the owner's default extras.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(private val ownerDelegate: Lazy<Any?>) : Lambda<Any?>(0), Function0<Any?> {

    private val extrasProducer: Function0<Any?>? = null

    override fun invoke(): Any? {
        // Reading ownerDelegate.value creates the lazy owner on the first call. An owner without a
        // default factory gives CreationExtras.Empty.
        return (extrasProducer?.invoke() as? CreationExtras) ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}

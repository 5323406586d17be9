/*
 * Produces the CreationExtras for a ViewModel whose store owner is resolved lazily. An optional
 * producer is asked first. If it is absent or returns null, the extras come from the owner: its
 * default extras when it offers a default factory, else CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading value resolves the Lazy owner on the first call, not when this object is built.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}

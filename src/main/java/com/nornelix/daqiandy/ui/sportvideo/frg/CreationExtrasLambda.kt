/*
 * Supplies the CreationExtras used to build a ViewModel for a lazily resolved owner.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** 依次取 extrasProducer（固定为 null）、owner 的默认 CreationExtras，最后为 Empty。 */
private class CreationExtrasLambda(
    private val owner: Lazy<*>
) {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Reading owner.value starts the Lazy, and the cast throws if that value is not a
     * ViewModelStoreOwner.
     */
    operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty)
}

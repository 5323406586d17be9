/*
 * Supplies the view model store of a lazily resolved owner, which is resolved only when first
 * invoked.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class VipViewModelStoreProducer(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

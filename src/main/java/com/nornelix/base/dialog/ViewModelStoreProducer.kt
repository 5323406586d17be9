package com.nornelix.base.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Function that returns the `ViewModelStore` of the `ViewModelStoreOwner` held by the given `Lazy`.
 * */
class ViewModelStoreProducer<out VM : ViewModelStoreOwner>(
    private val ownerDelegate: Lazy<VM>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Reading value initializes the lazy owner on the first call, and every call reads that
     * owner's current store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading owner.value resolves the shared lazy owner on first call.
     */
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}

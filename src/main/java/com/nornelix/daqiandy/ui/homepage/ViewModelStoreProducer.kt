/*
 * Returns the ViewModelStore of a lazily resolved owner; the owner is resolved on the first
 * invoke, not at construction.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer : Function0<ViewModelStore> {
    constructor(owner: Lazy<ViewModelStoreOwner>) {
        this.owner = owner
    }

    val owner: Lazy<ViewModelStoreOwner>

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}

/*
 * Returns the ViewModelStore of the owner from ownerLazy, resolving that owner on the first call.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val ownerProducer = ownerLazy.value
        return ownerProducer.viewModelStore
    }

}

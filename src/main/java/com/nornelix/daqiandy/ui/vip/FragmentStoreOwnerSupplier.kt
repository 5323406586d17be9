/*
 * Wraps an untyped producer as a ViewModelStoreOwner supplier, calling it anew on every invoke.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner

class FragmentStoreOwnerSupplier(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        val owner = ownerProducer()
        return owner as ViewModelStoreOwner
    }
}

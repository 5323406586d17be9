/*
 * Invokes the wrapped `FragmentOwnerProducer` and returns that fragment as the
 * `ViewModelStoreOwner`.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}

/*
 * Adapts a FragmentOwnerProducer into a lambda that returns the same fragment typed as a
 * ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.login.frg

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 获取 ViewModelStoreOwner 所有者的 lambda
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
    /**
     * The cast succeeds because every androidx Fragment implements ViewModelStoreOwner.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}

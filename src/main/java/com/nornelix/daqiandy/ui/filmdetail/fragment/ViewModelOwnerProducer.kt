/*
 * Wraps an owner producer; each invoke calls it afresh, with no caching of the owner.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 调用 ownerProducer 获取 ViewModelStoreOwner
 */
class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

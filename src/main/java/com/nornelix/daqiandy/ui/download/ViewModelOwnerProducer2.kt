/*
 * Lets the WifiDirectFragment held by a FragmentProvider act as a ViewModel store owner; the cast
 * holds because Fragment implements ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 返回 ownerProducer 提供的
 * ViewModelStoreOwner 实例
 */
class ViewModelOwnerProducer2(
    private val ownerProducer: FragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

/*
 * Invokes ViewModelFragmentProvider and casts its Fragment to ViewModelStoreOwner, which androidx
 * Fragment implements.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: ViewModelFragmentProvider) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = (ownerProducer.invoke() as ViewModelStoreOwner)
}

/*
 * Invokes SecondaryFragmentProvider and casts its Fragment to ViewModelStoreOwner, which androidx
 * Fragment implements.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner

class SecondaryOwnerProvider(private val ownerProducer: SecondaryFragmentProvider) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = (ownerProducer.invoke() as ViewModelStoreOwner)
}

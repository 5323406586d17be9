/*
 * Returns the fragment from the wrapped provider, cast to ViewModelStoreOwner, which every
 * androidx Fragment implements.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda2(private val ownerProducer: FragmentProviderLambda) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

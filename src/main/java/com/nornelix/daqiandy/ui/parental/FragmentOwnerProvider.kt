/*
 * Supplies the fragment from a FragmentProvider as the ViewModelStoreOwner, cast on each call.
 */
package com.nornelix.daqiandy.ui.parental

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProvider(
    private val ownerProducer: FragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

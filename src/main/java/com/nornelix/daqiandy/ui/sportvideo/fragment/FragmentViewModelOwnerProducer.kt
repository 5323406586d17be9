/*
 * Turns an OwnerFragmentProducer into a ViewModelStoreOwner supplier, so the
 * SportVideoDetailFragment it returns serves as the owner of the ViewModel store.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelOwnerProducer(
    private val ownerProducer: OwnerFragmentProducer
    ) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

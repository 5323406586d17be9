package com.nornelix.base.dialog

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Function that returns the result of the given owner producer as a `ViewModelStoreOwner`.
 * */
class ViewModelStoreOwnerProducer<out VM : ViewModelStoreOwner>(
    private val ownerProducer: FragmentOwnerProducer
): Lambda<VM>(0), Function0<VM> {
    /**
     * The erased cast checks only ViewModelStoreOwner, which every Fragment passes.
     */
    @Suppress("UNCHECKED_CAST") // For the ViewModelStoreOwner cast
    override fun invoke(): VM = ownerProducer() as VM
}

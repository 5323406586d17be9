/*
 * Casts the Fragment returned by FragmentOwnerProducer to a ViewModelStoreOwner, which every
 * AndroidX Fragment is.
 */
package com.nornelix.daqiandy.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelOwnerProducer(private val ownerProducer: FragmentOwnerProducer) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

/*
 * Gets the fragment from FragmentOwnerProducer each time it is invoked and returns it as a
 * ViewModelStoreOwner, which Fragment implements.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(val ownerProducer: FragmentOwnerProducer) : Function0<ViewModelStoreOwner> {
   override fun invoke(): ViewModelStoreOwner {
       return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}

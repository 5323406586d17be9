/*
 * Turns a lambda into a ViewModelStoreOwner supplier by casting its result; any other result, null
 * included, throws.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

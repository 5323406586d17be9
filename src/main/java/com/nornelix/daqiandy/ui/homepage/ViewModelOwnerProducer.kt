/*
 * Turns a FragmentOwnerProducer into a ViewModelStoreOwner producer by casting its result; the
 * cast throws ClassCastException if the result is not an owner.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer : Function0<ViewModelStoreOwner> {
    constructor(ownerProducer: FragmentOwnerProducer) {
        this.ownerProducer = ownerProducer
    }

    val ownerProducer: Function0<Any?>

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

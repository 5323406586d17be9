/*
 * Calls the wrapped producer on each invoke and casts the result to ViewModelStoreOwner. Any other
 * result throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProvider(private val ownerProducer: Function0<Any?>) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return ownerProducer() as ViewModelStoreOwner
    }
}

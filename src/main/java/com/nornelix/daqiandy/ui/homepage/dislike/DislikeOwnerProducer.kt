/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.homepage.dislike

import androidx.lifecycle.ViewModelStoreOwner

internal class DislikeOwnerProducer(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}

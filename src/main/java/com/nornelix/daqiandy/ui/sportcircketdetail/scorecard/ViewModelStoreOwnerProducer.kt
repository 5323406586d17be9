/*
 * Calls the given producer and casts its result to ViewModelStoreOwner, throwing when the result
 * is not one.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer (
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

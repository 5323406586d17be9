/*
 * Resolves the owner producer's fragment as a ViewModelStoreOwner, and each call invokes the
 * producer again.
 */
package com.nornelix.daqiandy.ui.sporttype

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val owner: FragmentOwnerProducer
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return (owner.invoke() as ViewModelStoreOwner)
    }
}

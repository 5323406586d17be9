/*
 * Turns a fragment producer into a ViewModelStoreOwner producer, calling it on each invoke and
 * returning that fragment.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val ownerProducer: Function0<Fragment>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

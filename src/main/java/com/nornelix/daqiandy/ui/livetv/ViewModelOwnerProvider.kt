/*
 * Gives the ViewModel store owner by calling the supplied producer on each invocation.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(val ownerProducer: () -> LiveTvFragment) : Function0<ViewModelStoreOwner> { override fun invoke(): ViewModelStoreOwner = ownerProducer() }

/*
 * Invokes the producer and casts its result to ViewModelStoreOwner; any other result throws.
 */
package com.nornelix.daqiandy.ui.sportcircket

import androidx.lifecycle.ViewModelStoreOwner

internal fun OwnerStoreLambda(ownerProducer: Function0<*>): ViewModelStoreOwner =
    ownerProducer() as ViewModelStoreOwner

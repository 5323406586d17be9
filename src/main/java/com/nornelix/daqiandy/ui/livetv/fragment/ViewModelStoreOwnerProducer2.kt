/*
 * Returns whatever FragmentProducer yields, cast to ViewModelStoreOwner; the cast throws if that
 * fails.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer2(private val ownerProducer: FragmentProducer) : () -> ViewModelStoreOwner {
  override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}

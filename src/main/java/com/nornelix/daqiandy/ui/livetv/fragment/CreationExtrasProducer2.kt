/*
 * Produces the CreationExtras used to build a view model, and resolves ownerDelegate only when
 * invoked. If the owner also implements HasDefaultViewModelProviderFactory, its default creation
 * extras are returned; otherwise the result is CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer2(
  private val ownerDelegate: Lazy<Any?>
) : () -> CreationExtras {
  private val extrasProducer: (() -> CreationExtras?)? = null

  override operator fun invoke(): CreationExtras {
    val producer = extrasProducer
    if (producer != null) {
      val extras: CreationExtras? = producer.invoke()
      if (extras != null) {
        return extras
      }
    }

    // A null owner, or one without a default factory, both end at Empty; a non-null value that is
    // not a ViewModelStoreOwner makes this cast throw.
    val owner: ViewModelStoreOwner? = ownerDelegate.value as ViewModelStoreOwner?
    val factoryOwner: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    return if (factoryOwner != null) {
      factoryOwner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
  }
}

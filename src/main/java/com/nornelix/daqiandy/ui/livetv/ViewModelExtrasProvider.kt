/*
 * Supplies CreationExtras for a lazily resolved ViewModel owner. Extras from extrasProducer are
 * used when both the producer and its result are non-null; otherwise the owner's default extras
 * are used, or CreationExtras.Empty when the owner has no default factory.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
   val extrasProducer: Function0<CreationExtras?>? = null

   override fun invoke(): CreationExtras {
      val producer = extrasProducer
      if (producer != null) {
         val extras = producer.invoke()
         if (extras != null) {
            return extras
         }
      }

      val factory = owner.value as? HasDefaultViewModelProviderFactory
      return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
   }
}

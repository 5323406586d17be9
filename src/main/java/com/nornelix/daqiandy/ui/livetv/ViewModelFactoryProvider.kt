/*
 * Picks the ViewModel factory: the lazy owner's default factory when the owner provides a non-null
 * one, otherwise the fragment's own default factory. Calling it resolves the lazy owner.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(val fragment: LiveTvFragment, val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> { override fun invoke(): ViewModelProvider.Factory {
      val factory = owner.value as? HasDefaultViewModelProviderFactory
      if (factory != null) {
         val defaultFactory: ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
         if (defaultFactory != null) {
            return defaultFactory
         }
      }

      return fragment.defaultViewModelProviderFactory
   }
}

/*
 * Picks the ViewModelProvider.Factory for a view model: the resolved owner's default factory when
 * it provides one, otherwise the fragment's own default factory. The owner is resolved only on
 * invoke, and the cast throws if it is null or not a ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer2(
  private val fragment: LiveTvFragment2,
  private val ownerDelegate: Lazy<Any?>
) : () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
    val factoryOwner: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    if (factoryOwner != null) {
      val defaultFactory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
      if (defaultFactory != null) {
        return defaultFactory
      }
    }
    return (fragment as Fragment).defaultViewModelProviderFactory
  }
}

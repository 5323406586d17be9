/*
 * Returns the ViewModelStore of the lazily resolved owner on each call.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda2(private val owner: Lazy<ViewModelStoreOwner>) {
    fun invoke() = owner.value.viewModelStore
}

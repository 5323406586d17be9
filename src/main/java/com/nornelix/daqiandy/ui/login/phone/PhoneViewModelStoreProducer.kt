/*
 * Gives back the view model store of the lazily resolved owner, starting that owner on the first
 * call.
 */
package com.nornelix.daqiandy.ui.login.phone

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PhoneViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first invocation.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<Any> {
    override fun invoke(): Any {
        return ownerDelegate.value.viewModelStore
    }
}

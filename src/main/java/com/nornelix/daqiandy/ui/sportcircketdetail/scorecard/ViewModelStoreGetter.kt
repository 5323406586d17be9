/*
 * Returns the view model store of the owner, resolving the Lazy on its first access.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return ownerDelegate.value.viewModelStore
    }
}

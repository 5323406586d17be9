/*
 * Calls the delegate again on each invocation, unlike the Lazy-based producers; a result that is
 * not an owner throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.ViewModelStoreOwner

// 无参数的lambda，返回ownerDelegate提供的ViewModelStoreOwner。
internal class ViewModelStoreOwnerProducer(private val ownerDelegate: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerDelegate() as ViewModelStoreOwner
}

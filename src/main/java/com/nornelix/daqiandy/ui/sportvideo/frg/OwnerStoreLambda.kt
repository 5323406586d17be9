/*
 * Gives the ViewModelStore of a lazily resolved owner.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** 返回 owner 的 ViewModelStore。 */
private class OwnerStoreLambda(
    private val owner: Lazy<*>
) {
    /**
     * Starts the Lazy, and the cast throws for a non-owner.
     */
    operator fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}

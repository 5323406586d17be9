/*
 * Resolves the lazy owner on first use, then returns that owner's ViewModelStore.
 */
package com.nornelix.daqiandy.ui.sportcircket

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelStoreLambda(owner: Lazy<ViewModelStoreOwner>): ViewModelStore =
    owner.value.viewModelStore

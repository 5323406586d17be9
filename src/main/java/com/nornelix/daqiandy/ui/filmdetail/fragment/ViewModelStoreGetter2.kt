/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is obtained only when the
 * store is first requested.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * 从延迟获取的 owner 中取出 ViewModelStore
 */
class ViewModelStoreGetter2(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

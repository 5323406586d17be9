package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * `{ (owner.value as ViewModelStoreOwner).viewModelStore }` 的本体 ——
 * 拿当前 owner 的 `viewModelStore` 作为 ViewModel 存储容器。
 */
class OwnerViewModelStoreGetter(
    private val owner: Lazy<*>,
) : Function0<ViewModelStore> {

    /**
     * The lazy owner is resolved on each call; a value that is not a ViewModelStoreOwner throws.
     */
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}

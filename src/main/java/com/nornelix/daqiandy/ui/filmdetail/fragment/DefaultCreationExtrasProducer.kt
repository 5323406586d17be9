/*
 * Supplies the CreationExtras used when creating a ViewModel, by falling back along a fixed chain.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 返回 CreationExtras 对象
 * extrasProducer 为空时取 owner.value 的默认 CreationExtras
 * 获取不到则返回个默认的空的 CreationExtras.Empty
 */
class DefaultCreationExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * extrasProducer is a private val fixed at null, so the result comes from the owner's defaults
     * or is Empty when the owner has no default factory; reading owner.value forces the Lazy.
     */
    override fun invoke(): CreationExtras {
        // 检查 extrasProducer 是否为 null
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

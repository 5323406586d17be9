package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 创建 ViewModel 所需的 CreationExtras。
 * 优先使用 extrasProducer 提供的 CreationExtras；
 * 否则如果 ViewModelStoreOwner 支持默认 ViewModel 工厂，
 * 就获取其默认 CreationExtras；否则返回空 CreationExtras。
 */
fun viewModelExtrasLambda(
    ownerDelegate: Lazy<ViewModelStoreOwner>,
    extrasProducer: (() -> CreationExtras?)? = null
): CreationExtras {
    // A non-null result from extrasProducer returns before ownerDelegate is read, so the lazy
    // owner is not resolved in that case.
    extrasProducer?.invoke()?.let { return it }
    val owner = ownerDelegate.value
    val provider = if (owner is HasDefaultViewModelProviderFactory) owner else null
    return provider?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

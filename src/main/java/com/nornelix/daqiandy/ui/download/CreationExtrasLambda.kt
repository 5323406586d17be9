package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel 的 extras 工厂 lambda。
 *
 * 优先使用 [extrasProducer] 的结果；否则 owner 是 [HasDefaultViewModelProviderFactory]
 * 时取其 `defaultViewModelCreationExtras`，不是则返回 `CreationExtras.Empty`。
 */
class CreationExtrasLambda(
    private val owner: Lazy<*>,
) : Function0<CreationExtras> {

    /**
     * 可选的 extras 来源，默认 null。
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // extrasProducer is always null here, so this line never returns.
        extrasProducer?.invoke()?.let { return it }
        // 默认 `CreationExtras.Empty`
        val owner = owner.value as ViewModelStoreOwner
        // Owners without a default factory get CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

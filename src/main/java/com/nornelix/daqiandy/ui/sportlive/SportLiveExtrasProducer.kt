/*
 * Supplies CreationExtras as a no-argument function object when a view model is created for
 * SportLiveTVNewActivity.
 */
package com.nornelix.daqiandy.ui.sportlive

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/**
 * SportLiveExtrasProducer 为 ViewModel 的创建提供 CreationExtras。
 *
 * @param activity SportLiveTVNewActivity的实例，代表当前的Activity上下文。
 */
class SportLiveExtrasProducer(
    private val activity: SportLiveTVNewActivity
) : Function0<CreationExtras> {

    /**
     * 额外的extrasProducer，这里始终为null。
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * @return CreationExtras返回，优先使用extrasProducer，如果为null或返回null，则使用activity的默认extras。
     */
    override fun invoke(): CreationExtras {
        // Because extrasProducer is always null, this always returns the activity's
        // defaultViewModelCreationExtras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

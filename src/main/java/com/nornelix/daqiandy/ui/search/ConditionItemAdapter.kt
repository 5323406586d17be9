package com.nornelix.daqiandy.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为 [SearchActivity] 的 ViewModel 提供 [CreationExtras]：
 * 没有 extrasProducer 时使用 Activity 的默认 extras。
 */
class ConditionItemAdapter(activity: SearchActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    private val activity: ComponentActivity = activity

    /**
     * extrasProducer is always null, so this always returns the Activity's default creation
     * extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

package com.nornelix.daqiandy.ui.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// 自定义 Extras Producer，用于提供 ViewModel 所需的额外数据
class ActivityExtrasProducer(activity: InviteUserWebViewActivity) : Function0<CreationExtras> {

    private val extrasProducer: (() -> CreationExtras)? = null

    // 持有 Activity 的引用，用于获取默认的 ViewModel 创建 Extras
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras {
        // 没有自定义 Extras 时从 Activity 获取默认的 ViewModel 创建 Extras
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

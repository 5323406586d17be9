/*
 * Hands the activity's defaultViewModelProviderFactory to view model creation as a no-argument
 * function, reading it on each invoke.
 */
package com.nornelix.daqiandy.ui.sportlive

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 * 工厂生产者，返回 Activity 的 defaultViewModelProviderFactory。
 */
class SportLiveFactoryProducer(private val activity: SportLiveTVNewActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

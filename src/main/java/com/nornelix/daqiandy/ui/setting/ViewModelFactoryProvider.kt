/*
 * Acts as a () -> ViewModelProvider.Factory function; each invoke reads
 * defaultViewModelProviderFactory from the activity given to the constructor.
 */
package com.nornelix.daqiandy.ui.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * viewModels 委托所用的工厂提供者：返回 Activity 的默认 ViewModel 工厂。
 */
class ViewModelFactoryProvider(activity: SettingActivity) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

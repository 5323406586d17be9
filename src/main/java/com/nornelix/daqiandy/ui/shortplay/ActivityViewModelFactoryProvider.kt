/*
 * Supplies the activity's default ViewModel factory on demand, through a zero-argument function
 * that reads it at each call.
 */
package com.nornelix.daqiandy.ui.shortplay

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider(
    private val thisViewModels: ShortVideoPlayActivity,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}

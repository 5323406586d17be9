/*
 * Hands out the activity's ViewModelStore through a zero-argument function, reading it afresh each
 * time it is invoked.
 */
package com.nornelix.daqiandy.ui.shortplay

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(
    private val thisViewModels: ShortVideoPlayActivity,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}

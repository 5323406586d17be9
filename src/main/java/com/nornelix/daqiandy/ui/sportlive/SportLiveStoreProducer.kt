package com.nornelix.daqiandy.ui.sportlive

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/**
 * SportLiveStoreProducer 提供 Activity 的 ViewModelStore。
 *
 * @param activity 提供ViewModelStore的Activity实例。
 */
class SportLiveStoreProducer(private val activity: SportLiveTVNewActivity) : Function0<ViewModelStore> {

    /**
     * @return activity.viewModelStore
     */
    override fun invoke(): ViewModelStore {
        // Returning the activity's own store ties the view model's lifetime to this activity.
        return activity.viewModelStore
    }
}

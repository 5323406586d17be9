package com.nornelix.daqiandy.ui.vip

import kotlin.jvm.internal.Ref

class StateMapPoster(private val viewModel: SettingViewModel, private val stateMap: Ref.ObjectRef<Any?>) {
    suspend operator fun invoke() {
        // Posts whatever the ref holds when invoked, not when constructed.
        viewModel.retryAction.postValue(stateMap.element)
    }
}

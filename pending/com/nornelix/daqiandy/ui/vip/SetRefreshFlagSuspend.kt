package com.nornelix.daqiandy.ui.vip

class SetRefreshFlagSuspend(private val viewModel: VipViewModel3) {
    suspend operator fun invoke() {
        viewModel.refreshLive.postValue(true)
    }
}

package com.nornelix.daqiandy.ui.vip

class LoadingStateResetAction(private val viewModel: VipPurchaseViewModel) {
    suspend operator fun invoke() {
        // Posts false, so it can be called from a background coroutine.
        viewModel.payStatusLive.postValue(false)
    }
}

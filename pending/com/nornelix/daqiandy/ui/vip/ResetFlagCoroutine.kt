package com.nornelix.daqiandy.ui.vip

class ResetFlagCoroutine(private val viewModel: VipPurchaseViewModel) {
    suspend fun execute() {
        // postValue delivers false on the main thread later, not synchronously.
        viewModel.payStatusLive.postValue(false)
    }
}

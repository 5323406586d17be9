package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success

class LoadStateCoroutine(private val viewModel: VipPurchaseViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // refreshLive becomes true only when the count is above zero, and a null count counts as
        // 0. Failed fetches post nothing.
        when (val result = viewModel.vipRepository.fetchCount()) {
            is Success -> {
                viewModel.refreshLive.postValue((result.data ?: 0) > 0)
            }
            else -> {

            }
        }
    }

}

package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

class ResetLoadingFlagSuspend(private val viewModel: VipViewModel3) {
    suspend operator fun invoke(it: ApiException) {
        viewModel.paymentResultLive.postValue(false)
        viewModel.retryCount = 0
    }
}

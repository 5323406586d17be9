/*
 * Unstarted: nothing in the app constructs or calls ResetLoadingFlagSuspend, and it reads paymentResultLive, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

class ResetLoadingFlagSuspend(private val viewModel: VipViewModel3) {
    suspend operator fun invoke(it: ApiException) {
        viewModel.paymentResultLive.postValue(false)
        viewModel.retryCount = 0
    }
}

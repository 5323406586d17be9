/*
 * Queries VIP state through the view model's lazily created repository and stores a Pair of the
 * current user's uid and the VIP result in viewModel.job.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.member.VipConfig
import app.store.UserSession

suspend fun VipStatusLoader(viewModel: HomeViewModel) {
    // Only a Success whose data is exactly true counts as VIP; false or null data and ErrorResult
    // store false. A missing user is stored as uid 0.
    when (val result = viewModel.vipRepositoryLazy.value.getVipState()) {
        is Success -> {
            if (result.data == true) {
                viewModel.job = Pair(
                    UserSession.getCurrentUser()?.uid ?: 0L,
                    true,
                )

                // The extra payment config is posted only for VIP users who are logged in.
                if (viewModel.isLogin()) {
                    viewModel.vipExtraLiveData.postValue(VipConfig.getVipPaymentExtraConfig())
                }
            } else {
                viewModel.job = Pair(
                    UserSession.getCurrentUser()?.uid ?: 0L,
                    false,
                )
            }
        }

        is ErrorResult -> {
            viewModel.job = Pair(
                UserSession.getCurrentUser()?.uid ?: 0L,
                false,
            )
        }
    }
}

/*
 * Loads the invite configuration, by app meta data name when logged out or the default otherwise,
 * and posts any non-null data to inviteConfigLiveData; errors are ignored.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

/**
 * 邀请配置加载器
 */
class InviteConfigLoader(
    private val viewModel: MineViewModel,
    private val appMetaData: String?
) {
    suspend operator fun invoke() {
        val rewardCenterRepo = viewModel.rewardCenterRepository.value
        val result = if (!viewModel.isLogin()) {
            // The not-null assertion throws when logged out with null appMetaData.
            rewardCenterRepo.requestByName(appMetaData!!)
        } else {
            rewardCenterRepo.requestDefault()
        }

        when (result) {
            is Success -> {
                result.data?.let {
                    viewModel.inviteConfigLiveData.postValue(it)
                }
            }
            is ErrorResult -> {
            }
        }
    }
}

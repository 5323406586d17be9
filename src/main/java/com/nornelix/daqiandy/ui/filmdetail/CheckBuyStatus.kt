/*
 * Resets errorLiveData2 to false, then, only for a user without valid VIP while isCollected is
 * null, runs AdUserGroupCheckTask for a film marked buy with a non-empty buyGroupIds list.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.member.VipManager

/**
 * 非 VIP 且 isCollected 为空时, 对需购买并带有 buyGroupIds 的影片发起校验。
 */
class CheckBuyStatus(private val viewModel: VideoContentViewModel) {
    suspend fun run() {
        viewModel.errorLiveData2.postValue(false)
        if (!VipManager.lazyHolder.value.isVipValid() && viewModel.isCollected == null) {
            val buyGroupIds = viewModel.getMovieOrNull()?.buyGroupIds
            if (viewModel.getMovieOrNull()?.buy == true) {
                if (!buyGroupIds.isNullOrEmpty()) {
                    // Error and completion handlers are empty and toasts are off, so a failed
                    // check stays silent.
                    viewModel.launch(
                        block = { AdUserGroupCheckTask.execute(viewModel, buyGroupIds) },
                        error = { },
                        complete = { },
                        loading = false,
                        toastAble = false
                    )
                }
            }
        }
    }
}

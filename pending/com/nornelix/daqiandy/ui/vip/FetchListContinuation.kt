package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success
import logging.AppHelper

/**
 * Fetches with an empty argument. Exceptions are logged, not rethrown, and a non-Success result or
 * null data posts nothing.
 */
internal suspend fun VipPreviewDialogFragment.fetchListContinuation() {
            try {
                val rawData = viewModel.fetchVipList("")
                if (rawData is Success<MutableList<VipInfo>>) {
                    val changeData = rawData.data
                    if (changeData != null) {
                        permissionLiveData.postValue(changeData)
                    }
                }
            } catch (e: Exception) {
                AppHelper.logException(e)
            }
}

/*
 * Requests VIP permissions with an empty argument and posts the non-null data of a Success to
 * permissionLiveData; other results are dropped and exceptions are logged as crashes.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success
import logging.LogUtil as AppHelper

internal suspend fun VipPreviewDialogFragment.fetchListContinuation() {
            try {
                val rawData = viewModel.vipRepository.getVipPermissions("")
                if (rawData is Success) {
                    val changeData = rawData.data
                    if (changeData != null) {
                        permissionLiveData.postValue(changeData)
                    }
                }
            } catch (e: Exception) {
                AppHelper.logCrash(e)
            }
}

/*
 * Submits a share statistic for movieId with the given type and the app package name, suspending
 * until done; any exception is printed and swallowed.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

import com.nornelix.daqiandy.requestBody.ShareStatisticalIdBody
import app.support2.AppUtils

/**
 * 分享统计
 */
suspend fun ShareDialogFragment.sendShareStatistics(shareType: Int) {
    try {
        val shareStatisticalIdBody = ShareStatisticalIdBody(movieId, shareType, AppUtils.getPackageName(requireContext()))
        settingRepo.submitShareStatistics(shareStatisticalIdBody)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/*
 * Reports a share event by translating the fragment's shareType into a shareFrom code and
 * submitting it to settingRepo with movieId, the package name and type; failures are only logged.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

import logging.logInfo
import com.nornelix.daqiandy.requestBody.ShareStatisticalIdBody
import com.nornelix.daqiandy.ui.setting.SettingRequests

suspend fun ShareFragment.submitShareIdCoroutine(type: Int) {
    try {
        // Example: shareType 3 gives 1 and 7 gives 2. Both 11 and 12 give 13, and any unlisted
        // value such as 0 gives 12. The type parameter is sent unchanged.
        val shareFrom = when (shareType) {
            1 -> 6
            2 -> 7
            3 -> 1
            4 -> 8
            5 -> 9
            6 -> 10
            7 -> 2
            8 -> 5
            9 -> 4
            10 -> 11
            11-> 13
            12 -> 13
            else -> 12
        }
        // requireContext throws if the fragment is detached; the catch logs it and nothing is
        // sent.
        settingRepo.submitShareStatistics(
            ShareStatisticalIdBody(
                movieId,
                shareFrom,
                requireContext().packageName,
                type
            )
        )
    } catch (e: Exception) {
        logInfo("getShareId===${e}")
    }
}

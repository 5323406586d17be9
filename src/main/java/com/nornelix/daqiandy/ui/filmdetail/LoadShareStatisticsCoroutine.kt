/*
 * Reports a share of the current movie, with the app's package name, and then prepares share
 * content. A success with a non-null payload calls buildShareText when configItem is set and
 * loadShortShare otherwise. Failures are ignored.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.ShareStatisticalIdBody
import app.support2.AppUtils

suspend fun VideoContentViewModel.loadShareStatisticsCoroutine() {
    val result = settingsConfig.submitShareStatistics(
        ShareStatisticalIdBody(
            movieId,
            1,
            AppUtils.getPackageName(DqApplication.getApp()),
            null
        )
    )
    if (result is Success) {
        if (result.data != null) {
            if (this@loadShareStatisticsCoroutine.configItem != null) {
                buildShareText()
            } else {
                loadShortShare()
            }
        }
    }
}

/*
 * Reports the current movie to the report repository with the app channel, type value 2 and
 * package name, and clears isReplay if the request fails.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.ui.report.ReportRepository
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.ReportFilmDataBody
import app.support2.AppUtils

internal suspend fun ShortPlayViewModel.reportFilmDataAction() {
    val version = SharedHelpers.getPackageName(DqApplication)
    val umengChannel = AppUtils.getUmengChannel(AppContextHelper.getApp())
    // Both lookups are force-unwrapped, so a null channel or package name throws before any
    // request is sent.
    val body = ReportFilmDataBody(
        umengChannel!!,
        2,
        currentMovieId,
        version!!
    )
    val reportFilmData = (lazyThird.value as ReportRepository).reportFilmData(body)
    if (reportFilmData is ErrorResult) {
        isReplay = false
    }
}

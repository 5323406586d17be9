/*
 * Sends a film-data report for movieId, built from the app's channel and package name, through
 * adRepo cast to ReportRepository. A null channel or package name throws before the request. Only
 * an ErrorResult changes state, by clearing isLoading.
 */
package com.nornelix.daqiandy.ui.filmdetail

import common.ChannelConfig.getChannel
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.ReportFilmDataBody
import com.nornelix.daqiandy.ui.report.ReportRepository

internal suspend fun VideoContentViewModel.ReportFilmDataTask() {
    val appId: String? = SharedHelpers.getPackageName(DqApplication)
    val requestBody = ReportFilmDataBody(getChannel(AppContextHelper.app)!!,2,movieId,appId!!)
    val repo: ReportRepository = adRepo.value as ReportRepository
    val state: ApiResult<Any?> = repo.reportFilmData(
         requestBody
    )
    when (state) {
        is ErrorResult -> {
          isLoading=false
        }
        else -> {

        }
    }
}

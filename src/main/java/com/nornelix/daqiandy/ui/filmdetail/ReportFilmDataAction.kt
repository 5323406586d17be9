/*
 * Sends a film-data report built from the Android id, the constant 6, movieId and the
 * SharedHelpers package-name value, then records movie action 120 for movieId on the data
 * platform.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.requestBody.ReportFilmDataBody
import app.support2.AppUtils
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager

suspend fun VideoContentViewModel.ReportFilmDataAction() {

    val requestId = SharedHelpers.getPackageName(DqApplication.Companion)
    val androidId = PhoneDataFeatureManager.getAndroidId(AppContextHelper.getInstance())
    val body = ReportFilmDataBody(androidId, 6, movieId, requestId.orEmpty())
    adRepo.value.reportFilmData(body)
    // This runs after reportFilmData returns, and that call's result is never checked.
    DataPlatformManager.getInstance().reportMovieAction(
        120,
        movieId.toString()
    )
}

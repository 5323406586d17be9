/*
 * Builds a user-action report from channel, device, login and current movie data, then sends it
 * through the film detail view model. A failed send logs the error and sets isSuccess to false,
 * and a success leaves the flag as it was.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Context
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.UserActionReportBody
import kotlin.jvm.internal.Ref

internal suspend fun ReportActionCoroutine(
    movieType: Int, context: Context, viewModel: ShortPlayViewModel,
    isFinish: Boolean,
    isSuccess: Ref.BooleanRef,
) {
    val body = UserActionReportBody(
        channelName = AppUtils.getMarketChannel(context)!!,
        countryCode = DeviceInfo.getCountryCode(context),
        deviceId = DeviceInfo.getDeviceId(context),
        isFinish = isFinish,
        movieType = movieType,
        packageName = AppUtils.getPackageName(context)!!,
        uid = if (viewModel.isLogin()) UserSession.getCurrentUser()!!.uid else null,
        mid = viewModel.currentMovie?.id,
        eid = viewModel.currentEpisode?.id
    )
    val res = viewModel.filmDetailViewModel
        .reportUserAction(body)
    when (res) {
        is Success -> {}

        is ErrorResult -> {
            com.bytedance.sdk.openadsdk.core.SharedHelpers.logApiError(res.exception)
            isSuccess.element = false
        }
    }
}

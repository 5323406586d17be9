/*
 * Refreshes the signed-in user's token and broadcasts the result. On success with data, the new
 * token is stored on the current user and saved, and login_success is posted with the request
 * code, or 1 if it is null. logoutResult true then makes DeviceActivity finish, and the new-user
 * event is reported with pageSize. Errors are logged and their message is posted to toastStr;
 * other results and success without data are ignored.
 */
package com.nornelix.daqiandy.ui.device

import app.analytics.EventTracker
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.RefreshTokenBody
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.DeviceInfo
import app.support2.LiveEventBus2

suspend fun refreshTokenSuspend(
    context: DeviceActivity, viewModel: DeviceViewModel,
    requestCode: Int?
) {
    val refreshTokenReq = RefreshTokenBody(
        deviceId = DeviceInfo.getDeviceId(context),
        deviceType = if (DeviceInfo.isTablet(context)) 5 else 1,
        token = UserSession.getCurrentUser()?.token,
        guid = com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
    )
    when (val resultCheck = viewModel.deviceRepository
        .refreshToken(refreshTokenReq)) {
        is Success -> {
            resultCheck.data?.let {
                val user = UserSession.currentUser
                user.token = it
                UserSession.saveUser(user)
                LiveEventBus2.get("login_success").postValue(requestCode ?: 1)
                viewModel.logoutResult.postValue(true)
                EventTracker.reportAppNewUser(
                    user.uid,
                    user.isRegister,
                    viewModel.pageSize
                )
            }
        }

        is ErrorResult -> {
            resultCheck.exception.let {
                androidx.media3.exoplayer.f_2.u("loadProjectTree: ResState.===", it)
                viewModel.toastStr.postValue(it.msg)
            }
        }

        else -> {}
    }
}

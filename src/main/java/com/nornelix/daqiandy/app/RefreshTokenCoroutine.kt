/*
 * Asks the device repository for a new user token. On success it stores the token on the current
 * user and records the refresh time under the refresh_token key. The request sends the device id,
 * a device type of 5 on tablets and 1 otherwise, the stored device token and a channel id.
 * Failures are only logged.
 */
package com.nornelix.daqiandy.app

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.RefreshUserToken
import com.nornelix.daqiandy.requestBody.RefreshTokenBody
import com.nornelix.daqiandy.ui.device.DeviceRepository
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.DeviceInfo

class RefreshTokenCoroutine(
    private val context: Context,
    private val scheduler: TokenRefreshScheduler
) {
    suspend fun invoke() {
            val refreshTokenRequest = RefreshTokenBody(
                deviceId = DeviceInfo.getDeviceId(context),
                deviceType = if (DeviceInfo.isTablet(context)) 5 else 1,
                deviceToken = HttpPrefs.getFirebaseToken(),
                channel = com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
            )
            // The repository comes from the scheduler's lazy holder, cast to DeviceRepository; the
            // call suspends until a result arrives.
            val state = (scheduler.lazyHolder.value as DeviceRepository).refreshToken(refreshTokenRequest)
            when (state) {
                is Success<*> -> {
                    val token = state.data as String?
                    if (token != null) {
                        // The token is set on the current user, if any, and the user is saved
                        // back.
                        val user = UserSession.getCurrentUser()
                        user?.token = token
                        UserSession.saveUser(user)

                        // 存储刷新token请求时间
                        val store = UserSession.defaultStore
                        // The first success creates the record with the current time and 30. Later
                        // successes only update its time, keeping the rest of the stored record.
                        val userToken = AppHelper.getObjectValue(
                            store,
                            "refresh_token",
                            RefreshUserToken::class.java
                        ) as RefreshUserToken?
                        if (userToken == null) {
                            AppHelper.putObjectValue(
                                store,
                                "refresh_token",
                                RefreshUserToken(System.currentTimeMillis(), 30)
                            )
                        } else {
                            userToken.time = System.currentTimeMillis()
                            AppHelper.putObjectValue(store, "refresh_token", userToken)
                        }
                    }
                }

                is ErrorResult -> {
                    androidx.media3.exoplayer.f_2.u("refreshToken===", state.exception)
                }

                else -> {}
            }
    }
}

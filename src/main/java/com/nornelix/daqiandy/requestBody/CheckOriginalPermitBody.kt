/*
 * Builds a serializable request body for a permit check on one apply id, with every other field
 * read from the running app, device and current user session by setData.
 */
package com.nornelix.daqiandy.requestBody

import android.os.Build
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import java.io.Serializable
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo

/**
 * Serializable, so instances can go where Java serialization is required; deviceModel, deviceName
 * and deviceType are val and cannot be reassigned.
 */
data class CheckOriginalPermitBody(
    var applyId: Long,
    var channel: String? = null,
    var channelName: String?,
    var clientType: Int?,
    var countryCode: String?,
    var deviceId: String?,
    val deviceModel: String = "",
    val deviceName: String = "",
    val deviceType: Int = 1,
    var guid: String?,
    var invitationCode: String? = null,
    var packageName: String,
    var token: String? = null,
    var trustDevice: Boolean? = null,
    var version: String?
): Serializable {
    companion object {
        const val TAG: String = "ApplyOriginalPermitBody"
        /**
         * Arguments are positional and must follow the constructor order: Build.MODEL fills both
         * deviceModel and deviceName, clientType and deviceType are fixed at 1, invitationCode
         * stays null, and token is null when there is no current user.
         */
        fun setData(applyId: Long, trustDevice: Boolean): CheckOriginalPermitBody {
            return CheckOriginalPermitBody(
                applyId,
                f_2.D(DqApplication),
                AppUtils.getMarketChannel(AppContextHelper.getApp()),
                1,
                DeviceInfo.getCountryCode(AppContextHelper.getApp()),
                DeviceInfo.getDeviceId(AppContextHelper.getApp()),
                Build.MODEL,
                Build.MODEL,
                1,
                AppContextHelper.getApp().guid,
                null,
                AppContextHelper.getApp().packageName,
                UserSession.getCurrentUser()?.token,
                trustDevice,
                AppUtils.getVersionName(AppContextHelper.getApp())
            )
        }
    }
}

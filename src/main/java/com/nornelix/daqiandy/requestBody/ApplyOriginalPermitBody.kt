/*
 * Builds a serializable request body that combines the caller's contact details (email, mobile,
 * mobile area and trust flag) with values read at call time from the app context, the device and
 * the current user session. Callers are meant to go through the companion's setData factory, which
 * fills every app and device field in one place. setData fixes client type and device type at 1
 * and always leaves the invitation code null.
 */
package com.nornelix.daqiandy.requestBody

import android.os.Build
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import java.io.Serializable

/**
 * Every parameter without a default must be passed when constructing directly. If omitted,
 * deviceModel and deviceName default to empty strings and deviceType to 1.
 */
data class ApplyOriginalPermitBody(
    var channel: String? = null,
    var channelName: String?,
    var clientType: Int?,
    var countryCode: String?,
    var deviceId: String?,
    val deviceModel: String = "",
    val deviceName: String = "",
    val deviceType: Int = 1,
    var email: String?,
    var guid: String?,
    var invitationCode: String? = null,
    val mobile: String?,
    var mobileArea: String?,
    var packageName: String,
    var token: String? = null,
    var trustDevice: Boolean? = null,
    var version: String?
) : Serializable {
    companion object{
        const val TAG = "ApplyOriginalPermitBody"
        /**
         * Only the four arguments come from the caller. All other fields are looked up on each
         * call, so two calls may produce different bodies if the session or configuration changes
         * in between.
         */
        fun setData(email: String?, mobile: String?, mobileArea: String?, trustDevice: Boolean): ApplyOriginalPermitBody {
            val channel = ConfigKeys.getChannel()
            val channelName = AppUtils.getMarketChannel(AppContextHelper.getApp())
            val clientType: Int = 1
            val countryCode = DeviceInfo.getCountryCode(AppContextHelper.getApp())
            val deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp())
            val deviceModel: String = Build.MODEL
            val guid = AppContextHelper.getApp().guid
            val packageName: String = AppContextHelper.getApp().packageName
            // The token is null when getCurrentUser returns null, because the safe call
            // short-circuits.
            val token = UserSession.getCurrentUser()?.token
            val trustDevice = trustDevice
            val version = AppUtils.getVersionName(AppContextHelper.getApp())
            // The device model is sent as both model and name
            return ApplyOriginalPermitBody(
                channel = channel,
                channelName = channelName,
                clientType = clientType,
                countryCode = countryCode,
                deviceId = deviceId,
                deviceModel = deviceModel,
                deviceName = deviceModel,
                deviceType = 1,
                email = email,
                guid = guid,
                invitationCode = null,
                mobile = mobile,
                mobileArea = mobileArea,
                packageName = packageName,
                token = token,
                trustDevice = trustDevice,
                version = version
            )
        }
    }
}

/*
 * Builds a phone state body from the device model, the OS release, the value of f_2.d and, when it
 * can be read, the advertising ID. It sends that body through the SettingRequests held in
 * manager.pageState and caches the returned data in ConfigKeys.store on success.
 */
package com.nornelix.daqiandy.app

import android.os.Build
import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.support2.DeviceInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.nornelix.base.Success
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.QuickPhoneStateBody
import com.nornelix.daqiandy.ui.setting.SettingRequests

/**
 * 向服务端同步手机状态.
 * GAID获取成功就带上，获取失败就不带.
 */
internal object QuickPhoneStateUploader {

    suspend fun run(manager: AppDataManager) {
        AppHelper.logInfoTagged("getQuickPhoneState start")
        val isTablet = DeviceInfo.isTabletCache
        val deviceId = f_2.d(DqApplication.Companion)
        var advertisingId: String? = null
        // Any Exception from the advertising ID lookup is logged and swallowed, which leaves gaid
        // null so the upload still goes ahead without it.
        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(DqApplication.getApp()).id
        } catch (e: Exception) {
            AppHelper.logInfoTagged("getQuickPhoneState gaid is null")
        }
        val quickPhoneStateBody = QuickPhoneStateBody(
            deviceId = deviceId,
            gaid = advertisingId,
            deviceName = Build.MODEL,
            osVersion = Build.VERSION.RELEASE
        )
        val requests = manager.pageState.value as SettingRequests
        val result = requests.updateQuickPhoneState(quickPhoneStateBody)
        // Non-Success results are neither logged nor stored, so any previously cached state stays.
        if (result is Success<*>) {
            AppHelper.logInfoTagged("getQuickPhoneState success")
            val body = result.data
            if (body != null) {
                AppHelper.putObjectValue(ConfigKeys.store, ConfigKeys.quickPhoneStateKey, body)
            }
        }
    }
}

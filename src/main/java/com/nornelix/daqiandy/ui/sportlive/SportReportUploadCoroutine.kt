/*
 * Uploads sampled playback error reports for the sport live view model. A random draw against a
 * stored total and sample size decides whether to report at all. The shared isRequesting flag
 * blocks overlapping uploads. titleText and descText hold the last error code and URL that were
 * reported successfully, so the same pair is skipped. Before sending, the network type and device
 * model are merged into the player's extra JSON.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.Context
import android.telephony.TelephonyManager
import app.dispatch2.AppUtils as NetworkUtils
import app.logging2.AppHelper
import app.support2.DeviceInfo as DeviceUtils
import com.nornelix.base.Success
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.SportReportBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.SportReportBody
import kotlin.jvm.internal.SharedHelpers

suspend fun SportLiveTVViewModel.uploadErrorReport(pair: ErrorPlayBean) {
    val configKey = ConfigKeys.sportReportConfigKey
    val reportBean = AppHelper.getObjectValue(ConfigKeys.mmkv, configKey, SportReportBean::class.java)
    // With no stored config, the defaults are 10000 and 10. The draw covers 0 to total inclusive,
    // so 11 of 10001 values pass, about 0.11 percent.
    val total = reportBean?.total ?: 10000
    val sample = reportBean?.sample ?: 10
    val random: Int = (0..total).random()
    val videoUrl: String = pair.videoUrl
    val errorCode = pair.errorCode
    AppHelper.logInfoTagged("sportReportErrorConfig====$reportBean===$random==$videoUrl==$errorCode")
    if (random <= sample) {
        // prevent duplicate reports
        if (isRequesting.get()) return
        // The flag is set before the url and duplicate checks, so those early returns clear it
        // again.
        isRequesting.set(true)
        // no video url — bail out
        if (videoUrl.isEmpty()) {
            isRequesting.set(false)
            return
        }
        // avoid double-reporting the same url/code
        if (errorCode == titleText && videoUrl == descText) {
            isRequesting.set(false)
            return
        }
        // lazily initialize the phone model at report time
        if (extraText.isEmpty()) {
            // The model is cached in extraText, so later reports reuse it.
            extraText = DeviceUtils.getDeviceModel()
        }
        // add network type and phone model to the player's extJson
        val context = DqApplication.getApp()

        // determine network type: WiFi or carrier generation (4G, 5G)
        var networkType = "Mobile"
        // WiFi takes priority over any cellular type.
        if (NetworkUtils.hasWifiTransport(context)) {
            networkType = "WiFi"
        } else {
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                when (tm.networkType) {
                    TelephonyManager.NETWORK_TYPE_LTE -> networkType = "4G"
                    20 -> networkType = "5G" // NETWORK_TYPE_NR
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> networkType = "3G"
                    else -> networkType = "Mobile"
                }
            } catch (_: SecurityException) {
                // Reading the network type can throw SecurityException when access is denied; the
                // report then falls back to "Mobile".
                networkType = "Mobile"
            }
        }
        // Adds two keys to the player's existing extra JSON.
        val newExtJson = SharedHelpers.putJsonFields(
            pair.playerErrorExtJson,
            mapOf(
                "netWorkType" to networkType,
                "phoneModel" to extraText
            )
        )

        val sportReportBody = SportReportBody(
            errorCode,
            pair.errorStackString,
            newExtJson,
            matchType,
            videoUrl,
            matchId
        )
        AppHelper.logDebugXLog("uploadLiveTvErrorReport  sportReportBody:$sportReportBody")
        val result = sportCircleRepository
            .reportSchedule(sportReportBody)
        // The flag is cleared after the call returns, whatever its result, so the next sampled
        // error can report again.
        isRequesting.set(false)
        // Only a successful upload records the code and URL, so a failed report of the same pair
        // is sent again on a later sampled error.
        if (result is Success) {
            titleText = errorCode
            descText = videoUrl
        }
    }
}

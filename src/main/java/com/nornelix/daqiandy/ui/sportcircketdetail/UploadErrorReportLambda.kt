/*
 * Uploads a live playback error report only when a random draw falls within the configured sample.
 * The sample settings come from the app config and default to a total of 10000 and a sample of 10.
 * The view model's isAdsLoading flag is checked and then set, and this method never clears it.
 * Reporting is skipped when the URL is empty or when the error code and URL match the last
 * successful report, which is kept in sessionTag and adTag. Before submitting, the network type
 * and device model are merged into the error's extra JSON.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import android.telephony.TelephonyManager
import com.nornelix.base.Success
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.SportReportBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.SportReportBody
import app.logging2.AppHelper
import app.support2.AppUtils

// Uploads a sampled live playback error report, skipping an error that was already reported.
class UploadErrorReportLambda(
    private val viewModel: CricketViewModel,
    private val pair: ErrorPlayBean
) {
    suspend fun invoke() {
        val sportReportBean = AppHelper.getObjectValue(
            ConfigKeys.CONFIG, ConfigKeys.SPORT_REPORT_ERROR_CONFIG, SportReportBean::class.java
        )
        // With these defaults the draw ranges over 0..10000 inclusive and passes only at 10 or
        // below, so 11 of 10001 values pass, about 0.11%.
        var total = 10000
        var sample = 10
        if (sportReportBean != null) {
            total = sportReportBean.total
            sample = sportReportBean.sample
        }
        val randomValue = (0..total).random()
        val videoUrl = pair.videoUrl
        val errorCode = pair.errorCode
        AppHelper.logInfoTagged(
            ("sportReportErrorConfig====" + sportReportBean + "===" + randomValue) + "==" + videoUrl + "==" + errorCode
        )
        // The report is skipped when the draw is above the sample value or the flag is already
        // set.
        if (randomValue > sample || viewModel.isAdsLoading.get()) {
        } else {
            viewModel.isAdsLoading.set(true)
            // An error is treated as a duplicate only when both its code and URL equal the last
            // ones that uploaded successfully.
            if ((errorCode == viewModel.sessionTag && videoUrl == viewModel.adTag) ||
                videoUrl.length == 0
            ) {
            } else {
                // The device model is looked up once and then reused from sourceTag.
                if (viewModel.sourceTag.length == 0) {
                    viewModel.sourceTag = AppUtils.getDeviceModel()
                }
                val context = AppContextHelper.getApp()
                // The value stays "Mobile" when no Wi-Fi transport is found and the cellular type
                // is not LTE (13), NR (20) or one of the listed 3G types.
                var deviceType = "Mobile"
                if (app.dispatch2.AppUtils.hasWifiTransport(context)) {
                    deviceType = "WiFi"
                } else {
                    // A SecurityException from reading the network type is swallowed, which leaves
                    // "Mobile" in place.
                    try {
                        val telephonyManager =
                            context.getSystemService("phone") as TelephonyManager
                        val networkType = telephonyManager.getNetworkType()
                        if (networkType != 13) {
                            if (networkType != 20) {
                                if (networkType in listOf(TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA)) {
                                    deviceType = "3G"
                                }
                            } else {
                                deviceType = "5G"
                            }
                        } else {
                            deviceType = "4G"
                        }
                    } catch (e: SecurityException) {
                    }
                }
                // The network type and phone model are added to the player's extra JSON as the
                // fields netWorkType and phoneModel.
                val extJson = kotlin.jvm.internal.SharedHelpers.putJsonFields(
                    pair.playerErrorExtJson,
                    mapOf(
                        "netWorkType" to deviceType,
                        "phoneModel" to viewModel.sourceTag
                    )
                )
                val build = SportReportBody(
                    errorCode,
                    pair.errorStackString,
                    extJson,
                    1,
                    videoUrl,
                    viewModel.episodeId
                )
                AppHelper.logDebugXLog("uploadLiveTvErrorReport  sportReportBody:$build")
                val repository = viewModel.repository.value
                val submitSportReport = repository.reportSchedule(
                    build
                )
                // The code and URL are recorded only on Success, so after a failed upload the same
                // error can be reported again.
                if (submitSportReport is Success) {
                    viewModel.sessionTag = errorCode
                    viewModel.adTag = videoUrl
                }
            }
        }
    }
}

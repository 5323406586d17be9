/*
 * Sends the install-referrer report through SplashViewModel.retry and turns the outcome into
 * repository and LiveData updates. On success it stamps the report time, stores a non-empty guid
 * as the device GUID and posts pinit_success. It then posts either the area block to
 * areaBlockLiveData or the uf value to errorLiveData. An ErrorResult instead goes to
 * SharedHelpers.postValue with errorLiveData.
 */
package com.nornelix.daqiandy.ui.splash

import android.app.Activity
import app.logging2.AppHelper
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.InitAinitBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * InstallReferrer 上报：带退避重试，成功后更新 deviceGuid 并通知结果
 */
class InstallReferrerFetch(
    private val viewModel: SplashViewModel,
    private val activity: Activity,
    private val referrerUrl: String?,
    private val clickTimestamp: Long?,
    private val installTimestamp: Long?,
    private val isInstantExperience: Boolean?,
    private val referrerClickTimestampServerSeconds: Long?,
    private val installBeginTimestampServerSeconds: Long?,
    private val installVersion: String?
) {
    suspend fun run() {
        // Each attempt builds a new InstallReportRequest, so device info is filled again on every
        // try.
        val result = viewModel.retry(
            times = 3,
            initialDelay = 10_000,
            maxDelay = 60_000,
            factor = 1.0,
        ) {
            InstallReportRequest(
                viewModel, activity, referrerUrl, clickTimestamp, installTimestamp,
                isInstantExperience, referrerClickTimestampServerSeconds,
                installBeginTimestampServerSeconds, installVersion
            ).run()
        }
        if (result is Success<*>) {
            AppHelper.putLongValue(viewModel.repository.phoneDataStore, "app_phone_data_feature_time", System.currentTimeMillis())
            // Success with null data records only the timestamp and posts nothing, so neither
            // LiveData gets a value from this run.
            val initAinitBean = result.data as InitAinitBean?
            if (initAinitBean != null) {
                val guid = initAinitBean.guid
                if (guid != null && guid.isNotEmpty()) {
                    val repo = viewModel.repository
                    repo.deviceGuid = guid
                    AppHelper.putStringValue(repo.phoneDataStore, "service_oauth_device_id", guid)
                    LiveEventBus.get<Boolean>("pinit_success").post(true)
                }
                AppHelper.logInfoTagged("InstallReferrerClient====getPhoneFeatureMj====$initAinitBean")
                // hasLoaded is true only when areaBlock == true; false and null both take the else
                // branch and post uf.
                viewModel.hasLoaded = initAinitBean.areaBlock == true
                if (initAinitBean.areaBlock == true) {
                    viewModel.areaBlockLiveData.postValue(true)
                } else {
                    viewModel.errorLiveData.postValue(initAinitBean.uf)
                }
            }
        } else if (result is ErrorResult) {
            SharedHelpers.postValue(2, viewModel.errorLiveData)
        }
    }
}

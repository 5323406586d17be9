/*
 * Builds the install report body from device info plus the referrer arguments and serializes it
 * with Gson. It then submits it through the repository as a single "val" field.
 * InstallReferrerFetch runs one of these per retry attempt and reads an InitAinitBean from the
 * result.
 */
package com.nornelix.daqiandy.ui.splash

import android.app.Activity
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.bean.InitAinitBean
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureBody
import com.liwf.basedqso.DqNativeSignUtil

/**
 * 安装上报 InstallReport 请求体：填充 PhoneDataFeatureBody 后 sign 提交
 */
class InstallReportRequest(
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
    suspend fun run(): ApiResult<InitAinitBean> {
        val repository = viewModel.repository

        val body = PhoneDataFeatureBody()
        repository.fillDeviceInfo(body, activity)
        // These are set after fillDeviceInfo, so they replace any value it put in the same fields.
        // installTimestamp and clickTimestamp map to the gp*TimestampSeconds fields.
        body.gpGooglePlayInstantParam = isInstantExperience
        body.gpInstallBeginTimestampSeconds = installTimestamp
        body.gpInstallReferrer = referrerUrl
        body.gpReferrerClickTimestampSeconds = clickTimestamp
        body.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds
        body.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds
        body.installVersion = installVersion

        // A default Gson leaves null fields out of the JSON.
        val json = Gson().toJson(body)
        val key = DqNativeSignUtil.signParamKeyFromJNI()
        val sign = c_2.u(json, key).replace("\n", "")
        val base = hashMapOf("val" to sign)
        return viewModel.repository.submitDeviceBrief(base) as ApiResult<InitAinitBean>
    }
}

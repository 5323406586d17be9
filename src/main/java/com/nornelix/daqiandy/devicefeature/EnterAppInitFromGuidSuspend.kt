package com.nornelix.daqiandy.devicefeature

import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.support2.AppUtils
import com.bumptech.glide.c_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.EnterAppInitFromGuid
import com.google.gson.Gson
import com.liwf.basedqso.DqNativeSignUtil

/**
 * Gathers launch details into EnterAppInitFromGuid, serialises them with Gson and submits them as
 * a device log; the outcome is only logged.
 */
private suspend fun PhoneDataFeatureManager2.enterAppInitFromGuidSuspend() {
    val _fixedPhoneBrand = f_2.D(DqApplication.Companion)
    val _repositoryDeviceId = repository.getServiceOauthDeviceId()
    val _cachedValue = pasteData
    val _appTag = AppHelper.getAppTag()
    val _versionName = AppUtils.getVersionName(AppContextHelper.getApp()).toString()
    val _isFirstLaunch = AppHelper.getBooleanValue(
        repository.phoneDataStore, "app_first_install_open", true
    )
    // Milliseconds since DqApplication.appStartTime, as a string: started at 1000, now 4500 gives
    // "3500".
    val _timeFromOpenApplicationToGuid = (System.currentTimeMillis() - DqApplication.appStartTime).toString()
    val _appInstallTime = AppUtils.getFirstInstallTime(AppContextHelper.getApp())
    val _applicationInitToGuidTime = AppUtils.getDataDirLastModified(AppContextHelper.getApp())
    val enterAppInitFromGuid = EnterAppInitFromGuid(
        channel = _fixedPhoneBrand,
        guid = _repositoryDeviceId,
        clipString = _cachedValue,
        apkType = _appTag,
        apkVersion = _versionName,
        firstOpen = _isFirstLaunch,
        startMs = _timeFromOpenApplicationToGuid,
        firstInstallTime = _appInstallTime,
        dataDirLastModified = _applicationInitToGuidTime
    )
    AppHelper.logDebugXLogPair(
        "PhoneDataFeatureManager",
        "enterAppInitFormGuid params=$enterAppInitFromGuid "
    )
    val requestBody = c_2.u(Gson().toJson(enterAppInitFromGuid), DqNativeSignUtil.signParamKeyFromJNI())
    // Newlines are removed from the body before it is sent under the key "val".
    val map = f_2.m("val", requestBody.replace("\n", ""))
    val result = repository.submitDeviceLog(map)
    // Nothing is retried or rethrown, and other result types pass without a log line.
    if (result is Success<*>) {
        AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "enterAppInitFormGuid success--- ")
    } else if (result is ErrorResult) {
        AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "enterAppInitFormGuid error ${result.exception.localizedMessage}--- ")
    }
}

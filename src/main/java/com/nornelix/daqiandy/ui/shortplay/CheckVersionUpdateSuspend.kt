/*
 * Sends an update check built from the app metadata, device id and version data, then decides
 * whether to post the returned VersionBean to versionLive. A too-low version forces an update with
 * local text. Otherwise a newer server code is posted when the update is forced, on the first
 * offer, or on a later day, and the last offer time is kept in mmkv under lastUpdateKey.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.utils.DateUtils
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref
import storage.getLongValueOrDefault
import storage.putLongValue
import app.support2.DeviceInfo

/**
 * Checks the server for a newer version and posts the result to versionLive. Version code and
 * sha1 are read from their Ref holders when invoked.
 */
class CheckVersionUpdateSuspend(
    private val appMetaData: String, private val context: Context, private val appVersionName: String, private val appVersionCode: Ref.IntRef, private val sha1: Ref.ObjectRef<String>, private val viewModel: ShortPlayViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The Ref holders are read at invoke time, so values written to them after construction
        // are the ones sent.
        val body = UpdateVersionRequestBody(
            appMetaData,
            "1",
            DeviceInfo.getDeviceId(this.context),
            this.appVersionName,
            this.appVersionCode.element,
            this.sha1.element
        )
        val result = viewModel.settingRequests.checkAppUpdate(body)
        if (result is Success) {
            // isInitialized stays true only when the request succeeds and isVersionTooLow is
            // false. Errors also leave it false.
            this.viewModel.isInitialized = true
            if (this.viewModel.isVersionTooLow) {
                this.viewModel.isInitialized = false
            }
            val versionBean = result.data as VersionBean?
            versionBean?.let {
                val versionLiveData = this.viewModel.versionLive
                // The bean is cached before the branches below, so it is saved even when nothing
                // is posted.
                NetConfigCache.saveVersionBeanCache(it)
                if (this.viewModel.isVersionTooLow) {
                    // These overwrites turn any server answer into a forced update (updateType 2).
                    it.updateType = 2
                    it.updateContent = this.context.getString(R.string.version2low_update_content)
                    versionLiveData.postValue(it)
                    return
                }
                // A null server versionCode counts as 0. Example: local code 10, server code 12,
                // updateType 1 and a last offer stored yesterday: the time is rewritten and the
                // bean is posted. If the last offer was earlier today, nothing is posted.
                if (this.appVersionCode.element < (it.versionCode ?: 0)) {
                    val mmkv = ConfigKeys.mmkv
                    val lastUpdateTime = mmkv.getLongValueOrDefault(ConfigKeys.lastUpdateKey, 0L)
                    // A forced update is posted every time, and the stored time is left alone.
                    if (it.updateType == 2) {
                        versionLiveData.postValue(it)
                        return
                    }
                    if (lastUpdateTime == 0L) {
                        mmkv.putLongValue(ConfigKeys.lastUpdateKey, System.currentTimeMillis())
                        versionLiveData.postValue(it)
                        return
                    }
                    // A non-forced update is offered at most once per day.
                    if (!DateUtils.isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
                        mmkv.putLongValue(ConfigKeys.lastUpdateKey, System.currentTimeMillis())
                        versionLiveData.postValue(it)
                        return
                    }
                }
            }
            return
        }
        if (result is ErrorResult) {
            val exception = result.exception
            androidx.media3.exoplayer.f_2.u("ResState.===", exception)
            this.viewModel.toastStr.postValue(exception.msg)
            this.viewModel.isInitialized = false
            return
        }
    }
}

/*
 * Asks the settings config whether a newer build exists and posts the version info through the
 * view model's bannerLiveData2. invoke builds the request from the constructor's channel, version
 * and signing values plus the device id, then branches on a Success or ErrorResult outcome. It
 * writes the view model's isCastEnabled flag on both outcomes and reads isAdPlayed to choose the
 * branch. For ordinary updates, a timestamp kept under updateTipTimeKey is compared with the
 * current time through DateUtils.isSameDay to limit how often the prompt is posted.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import app.logging2.AppHelper
import app.support2.DeviceInfo
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.utils.DateUtils
import com.hugewaves.vidiwave.R

class CheckVersionUpdate(
    private val appMetaData: String,
    private val context: Context,
    private val appVersionName: String,
    private val appVersionCode: Int,
    private val sha1: String,
    private val viewModel: VideoContentViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // clientType is sent as the fixed string "1", and the device id is read again from
        // DeviceInfo on each call.
        val updateVersionRequestBody = UpdateVersionRequestBody(
            channel = this.appMetaData,
            clientType = "1",
            deviceId = DeviceInfo.getDeviceId(this.context),
            version = this.appVersionName,
            versionCode = this.appVersionCode,
            apkSignKey = this.sha1
        )
        // Results other than Success and ErrorResult fall into the empty else branch and change
        // nothing.
        when (val invoke =
            this.viewModel.settingsConfig.checkAppUpdate(updateVersionRequestBody)) {
            is Success -> {
                // isCastEnabled ends up true only when no ad has played; with isAdPlayed set it is
                // set true and then false, before the bean is handled.
                this.viewModel.isCastEnabled = true
                if (this.viewModel.isAdPlayed) {
                    this.viewModel.isCastEnabled = false
                }
                // Null data keeps the flag changes but caches and posts nothing; non-null data of
                // another type makes this cast throw.
                val versionBean = invoke.data as VersionBean?
                versionBean?.let { versionBeanValue ->
                    NetConfigCache.saveVersionBeanCache(versionBeanValue)

                    // When an ad has played, the server's updateType and updateContent are
                    // overwritten and the bean is posted with no version comparison.
                    if (this.viewModel.isAdPlayed) {
                        versionBeanValue.updateType = 2
                        versionBeanValue.updateContent = this.context.getString(R.string.version2low_update_content)
                        this.viewModel.bannerLiveData2.postValue(versionBeanValue)
                    } else {
                        val currentVersionCode = this.appVersionCode
                        // A missing remote versionCode counts as 0. For example, local 12 and
                        // remote 15 pass the check, but local 12 and remote null do not.
                        val remoteVersionCode = versionBeanValue.versionCode ?: 0
                        if (currentVersionCode < remoteVersionCode) {
                            val lastTime = AppHelper.getLongValueOrDefault(
                                ConfigKeys.mmkv,
                                ConfigKeys.updateTipTimeKey,
                                0L
                            )
                            // updateType 2 posts on every check and never updates the stored tip
                            // time.
                            if (versionBeanValue.updateType == 2) {
                                this.viewModel.bannerLiveData2.postValue(versionBeanValue)
                            } else if (lastTime == 0L) {
                                // A stored 0 means no tip has been recorded yet, so the current
                                // time is stored and the prompt is posted.
                                AppHelper.putLongValue(
                                    ConfigKeys.mmkv,
                                    ConfigKeys.updateTipTimeKey,
                                    System.currentTimeMillis()
                                )
                                this.viewModel.bannerLiveData2.postValue(versionBeanValue)
                            } else if (!DateUtils.isSameDay(
                                    System.currentTimeMillis(),
                                    lastTime
                                )
                            ) {
                                // Otherwise the prompt is posted only if isSameDay reports a
                                // different day from the last tip, and the tip time is then
                                // updated. A second check on the same day posts nothing.
                                AppHelper.putLongValue(
                                    ConfigKeys.mmkv,
                                    ConfigKeys.updateTipTimeKey,
                                    System.currentTimeMillis()
                                )
                                this.viewModel.bannerLiveData2.postValue(versionBeanValue)
                            }
                        }
                    }
                }
            }
            is ErrorResult -> {
                // The exception is logged, its msg is posted to toastStr, and casting is turned
                // off.
                invoke.exception.let {
                    f_2.u("ResState.===", it)
                    this.viewModel.toastStr.postValue(it.msg)
                    this.viewModel.isCastEnabled = false
                }
            }
            else -> {
            }
        }

    }
}

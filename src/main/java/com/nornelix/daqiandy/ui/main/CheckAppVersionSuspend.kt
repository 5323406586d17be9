/*
 * Asks the server whether a newer app version exists and reports the answer through the view
 * model's LiveData. The request is built from the given metadata, device id, version name, code
 * and sha1. Any returned VersionBean is cached and then either posted to serverListLiveData or
 * answered with true on vipPayConfigLiveData.
 */
package com.nornelix.daqiandy.ui.main

import android.content.Context
import androidx.media3.exoplayer.f_2
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.NetConfigCache
import kotlin.jvm.internal.Ref

suspend fun checkAppVersionSuspend(
    appMetaData: String,
    context: Context,
    appVersionName: String,
    appVersionCode: Ref.IntRef,
    sha1: Ref.ObjectRef<String?>,
    viewModel: MainViewModel
) {
    val body = UpdateVersionRequestBody(
        appMetaData,
        "1",
        DeviceInfo.getDeviceId(context),
        appVersionName,
        appVersionCode.element,
        sha1.element
    )
    val result =
        viewModel.settingRepository.checkAppUpdate(body)

    when (result) {
        is Success<VersionBean?> -> {
            val data = result.data
            if (data != null) {
                NetConfigCache.saveVersionBeanCache(data)
                // A null server versionCode counts as 0. For example, local 12 against server 13
                // enters the update branch, while 13 against 13 falls to the else.
                if (appVersionCode.element < (data.versionCode ?: 0)) {
                    //更新
                    if (data.updateType == 2) {
                        viewModel.serverListLiveData.postValue(data)
                    } else {
                        // Other update types are throttled by lastInviteRequestTime, where 0 means
                        // none posted yet, so the first one posts at once.
                        if (viewModel.lastInviteRequestTime == 0L) {
                            viewModel.lastInviteRequestTime = System.currentTimeMillis()
                            viewModel.serverListLiveData.postValue(data)
                        } else {
                            // Posts again only after more than 600,000 ms. A call five minutes
                            // later posts nothing at all, not even to vipPayConfigLiveData.
                            if (System.currentTimeMillis() - viewModel.lastInviteRequestTime > 10 * 60 * 1000) {
                                viewModel.lastInviteRequestTime = System.currentTimeMillis()
                                viewModel.serverListLiveData.postValue(data)
                            }
                        }
                    }
                } else {
                    viewModel.vipPayConfigLiveData.postValue(true)
                }
            }
            if (data == null) {
                viewModel.vipPayConfigLiveData.postValue(true)
            }
        }

        is ErrorResult -> {
            f_2.u("ResState.===", result.exception)
            viewModel.toastStr.postValue(result.exception.msg)
            viewModel.vipPayConfigLiveData.postValue(true)
        }
    }
}

/*
 * Sends the app version, device id and the passed values to checkAppUpdate, caches any returned
 * version bean, then posts either a new-version event or a toast. Errors are logged and their msg
 * posted as a toast.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Context
import android.util.Log
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.config.NetConfigCache
import com.hugewaves.vidiwave.R
import app.support2.DeviceInfo
import kotlin.jvm.internal.Ref

/**
 * 获取版本更新信息后的结果处理。
 */
internal suspend fun RequestVersionUpdateCoroutine(
    appMetaData: String,
    context: Context,
    appVersionName: String,
    appVersionCode: Ref.IntRef,
    sha1: Ref.ObjectRef<String?>,
    viewModel: SettingViewModel
) {
    when (val req = viewModel.settingApi.checkAppUpdate(
        UpdateVersionRequestBody(
            appMetaData,
            "1",
            DeviceInfo.getDeviceId(context),
            appVersionName,
            appVersionCode.element,
            sha1.element
        )
    )) {
        is Success -> {
            // Null data posts nothing; a returned bean is cached and stored before comparing, even
            // when not newer.
            req.data?.let { versionBean ->
                NetConfigCache.saveVersionBeanCache(versionBean)
                viewModel.version = versionBean

                // Null server versionCode counts as 0; e.g. installed 5 vs server 6 posts the
                // bean, 6 vs 6 the tip.
                if (appVersionCode.element < (versionBean.versionCode ?: 0)) {
                    viewModel.newVersionEvent.postValue(versionBean)
                } else {
                    viewModel.toastStr.postValue(context.getString(R.string.setting_version_tip))
                }
            }
        }

        is ErrorResult -> {
            Log.d("ResState.===", req.exception.toString())
            viewModel.toastStr.postValue(req.exception.msg)
        }
    }
}

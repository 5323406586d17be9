/*
 * Builds a suspend lambda that sends an update check with the channel, device id, version name,
 * version code and signing hash. On success it caches the returned VersionBean, then either posts
 * it as an update or shows the up-to-date toast. On an ErrorResult it logs the exception and
 * toasts its message. Both refs are read only when the lambda runs, so changes made after it is
 * built are still seen.
 */
package com.nornelix.daqiandy.ui.mine.account

import android.content.Context
import androidx.media3.exoplayer.f_2
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.NetConfigCache
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref

internal fun CheckAppVersionSuspendLambda(
    appMetaData: String,
    context: Context,
    appVersionName: String,
    appVersionCode: Ref.IntRef,
    sha1: Ref.ObjectRef<String?>,
    viewModel: AccountViewModel
): suspend () -> Unit = {
    val body = UpdateVersionRequestBody(
        appMetaData,
        "1",
        DeviceInfo.getDeviceId(context),
        appVersionName,
        appVersionCode.element,
        sha1.element
    )
    when (val result = viewModel.settingRepository.checkAppUpdate(body)) {
        is Success -> {
            // When the server returns no data, nothing is cached, posted or toasted.
            val versionBean = result.data as VersionBean?
            if (versionBean != null) {
                // The bean is cached even when it is not newer than the installed version.
                NetConfigCache.saveVersionBeanCache(versionBean)
                // Only offer the update when the server has a newer version code
                if (appVersionCode.element < (versionBean.versionCode ?: 0)) {
                    viewModel.versionLiveData.postValue(versionBean)
                } else {
                    viewModel.toastStr.postValue(context.getString(R.string.setting_version_tip))
                }
            }
        }

        is ErrorResult -> {
            val apiException = result.exception
            f_2.u("ResState.===", apiException)
            viewModel.toastStr.postValue(apiException.msg)
        }

        else -> {
        }
    }
}

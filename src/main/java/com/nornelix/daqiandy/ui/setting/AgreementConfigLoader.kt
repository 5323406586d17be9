/*
 * Requests the "short_agreement" config group (page 1, size 10) and prefixes each returned row's
 * value with the current server's H5 base URL. It then stores the privacy row and the user
 * agreement row in MMKV under their keys. The constructor's type picks which row, if any, also
 * opens in a WebView: 0 for "agreement-secrecy" and 1 for "agreement-user", while any other value
 * only stores. On an ErrorResult, the exception message is posted to the owner's toastStr.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Context
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

/**
 * 拉取隐私/用户协议配置并保存，按 type 打开 WebView；失败时经 [SettingViewModel.toastStr] 提示。
 */
class AgreementConfigLoader(
    private val owner: SettingViewModel,
    private val type: Int,
    private val context: Context,
) {

    suspend fun invokeSuspend(result: Any?) {
        val hashMap = HashMap<String, String>().apply {
            put("group", "short_agreement")
            put("page", "1")
            put("size", "10")
        }
        // Only Success and ErrorResult are handled; any other state leaves everything unchanged.
        val resState = owner.settingApi.submitMap(hashMap)
        if (resState is Success) {
            val configBean = resState.data as ConfigBean?
            if (configBean != null) {
                    // If rows is null, nothing is stored or opened. The row's value is rewritten
                    // in place, so the saved object and the WebView both get the base URL followed
                    // by the original relative value.
                    configBean.rows?.forEach { configItem ->
                        configItem.value =
                            ServerUrlCache.getCurrentServer().createH5Url() + configItem.value

                        if (configItem.key == "agreement-secrecy") {
                            AppHelper.putObjectValue(ConfigKeys.MMKV, ConfigKeys.SECRECY_KEY, configItem)
                            // The row is always saved first, whatever type is; the WebView opens
                            // only for the matching type, and a null value falls back to an empty
                            // string.
                            if (type == 0) {
                                VipPageCallbacks.openWebView(
                                    context,
                                    configItem.value ?: "",
                                    context.getString(R.string.web_title_privacy_agreement)
                                )
                            }
                        } else if (configItem.key == "agreement-user") {
                            AppHelper.putObjectValue(ConfigKeys.MMKV, ConfigKeys.USER_KEY, configItem)
                            if (type == 1) {
                                VipPageCallbacks.openWebView(
                                    context,
                                    configItem.value ?: "",
                                    context.getString(R.string.setting_agreement)
                                )
                            }
                        }
                    }
            }
        } else if (resState is ErrorResult) {
            val e = resState.exception
            f_2.u("ResState.===", e)
            owner.toastStr.postValue(e.msg)
        }
    }
}

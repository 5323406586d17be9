/*
 * Requests the ai_config setting list and writes any face-swap entry into the ConfigKeys.mmkv
 * store. It then reads that entry back and builds a full address from the current server's invite
 * domain and the entry's value, filling the #locale placeholder. The result, or null, is posted to
 * adLiveData2. On an ErrorResult, the exception is logged and its message is posted to toastStr.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.store.HttpPrefs
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

// 获取ai_config配置，缓存face-swap项并拼接完整地址
class LoadAiConfigCoroutine(private val viewModel: VideoContentViewModel) {
    suspend operator fun invoke() {
        when (val resState = viewModel.settingsConfig.submitStringList(arrayOf("ai_config"))) {
            is Success -> {
                // If several face-swap items come back, each one is written under the same
                // faceSwapConfigKey.
                resState.data?.forEach {
                    if (it?.key == "face-swap") {
                        AppHelper.putObjectValue(
                            ConfigKeys.mmkv,
                            ConfigKeys.faceSwapConfigKey,
                            it
                        )
                    }
                }

                viewModel.adLiveData2.let { liveData ->
                    val bean: ConfigItem? =
                        AppHelper.getObjectValue(
                            ConfigKeys.mmkv,
                            ConfigKeys.faceSwapConfigKey,
                            ConfigItem::class.java
                        )
                    val aiConfig: ConfigItem? = if (bean == null) {
                        null
                    } else {
                        val url = StringUtil.concat3(
                            ServerUrlCache.getCurrentServer().createInviteDomain(),
                            "/",
                            bean.value
                        )
                        // The stored bean is changed in place. Example: invite domain D and value
                        // "swap?lang=#locale" become "D/swap?lang=en-US" when no language is set.
                        bean.value = url.replace(
                            "#locale",
                            HttpPrefs.language?.value ?: "en-US"
                        )
                        bean
                    }
                    // Null is posted when nothing is cached, so observers have to handle a missing
                    // config.
                    liveData.postValue(aiConfig)
                }
            }

            is ErrorResult -> {
                val exception = resState.exception
                f_2.u("ResState.===", exception)
                viewModel.toastStr.postValue(exception.msg)
            }
        }
    }
}

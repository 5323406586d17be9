/*
 * Requests the short_share configuration group through the request object held in
 * ShareUtils.lazyConfig and hands each returned row to AppHelpers.dispatchShareConfig. Only a
 * Success carrying a non-null ConfigBean clears ShareUtils.loadFailed. An ErrorResult or any other
 * result leaves that flag unchanged and dispatches nothing.
 */
package com.nornelix.daqiandy.ui.share

import app.util3.AppHelpers
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigBean
import com.nornelix.daqiandy.bean.ConfigItem

class ShareConfigLoader {
    suspend operator fun invoke() {
        val settingRequest = ShareUtils.lazyConfig.value
        val params = HashMap<String, String>().apply {
            put("group", "short_share")
            put("page", "1")
            // Asks for one page of at most 30 rows, and nothing here requests later pages.
            put("size", "30")
        }
        when (val result = settingRequest.submitMap(params)) {
            is Success -> {
                val configBean = result.data as ConfigBean?
                if (configBean != null) {
                    ShareUtils.loadFailed = false
                    // Null rows still counts as loaded, since loadFailed was already cleared
                    // above.
                    configBean.rows?.forEach { configItem: ConfigItem ->
                        AppHelpers.dispatchShareConfig(configItem)
                    }
                }
            }

            is ErrorResult -> {
                val exception = result.exception
                f_2.u("ResState.===", exception)
            }

            else -> {}
        }
    }
}

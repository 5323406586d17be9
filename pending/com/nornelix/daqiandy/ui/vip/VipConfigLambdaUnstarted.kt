/*
 * Unstarted: nothing in the app constructs or calls VipConfigLambda, and it reads payHelper, premiumReportLive, currentServer and LogTextHelper, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.media3.exoplayer.LogTextHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.setting.SettingRequests
import app.logging2.AppHelper
import app.store.HttpPrefs
import strings.StringUtils
import app.util3.AppHelpers

// Loads the VIP config and publishes the premium report page entry with its full URL
suspend fun VipPurchaseViewModel.loadVipConfig() {
    // Only Success and ErrorResult are handled; any other state does nothing.
    when (val state = (payHelper.value as SettingRequests).submitStringList("vip_config")) {
        is Success -> {
            state.data?.forEach { item ->
                item?.let {
                    // Null items are skipped, and every item is dispatched before the report page
                    // entry is read.
                    AppHelpers.dispatchMemberConfig(it)
                }
            }

            premiumReportLive.postValue((AppHelper.getObject(
                VipConfig.storage,
                "vip_premium_report_page",
                ConfigItem::class.java,
            ) as ConfigItem?)?.apply {
                // The stored value is prefixed with the current H5 base URL, and #locale is
                // replaced by the language, or en-US when unset. A missing entry posts null.
                value = StringUtils.replaceChars(
                    "${ServerUrlCache.currentServer.createH5Url()}${this.value}",
                    "#locale",
                    HttpPrefs.language?.value ?: "en-US",
                )
            })
        }
        is ErrorResult -> {
            LogTextHelper.logWithObject("ResState.===", state.exception)
            toastStr.postValue(state.exception.msg)
        }
    }
}

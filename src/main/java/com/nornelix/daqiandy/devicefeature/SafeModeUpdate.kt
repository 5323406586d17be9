package com.nornelix.daqiandy.devicefeature

import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.InitAinitBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.room.AppDatabase
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import app.logging2.AppHelper

//boolean	是否开启内容安全模式（true：开启,false：关闭）
class SafeModeUpdate(
    private val viewModel: PhoneDataFeatureManager2,
    private val state: ApiResult<InitAinitBean>
) {
    /**
     * state must be a Success, or every cast below throws ClassCastException. A null data stores
     * false for both flags.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        AppHelper.putBooleanValue(
            viewModel.repository.phoneDataStore,
            "is_restricted_area",
            (state as com.nornelix.base.Success).data?.areaBlock == true
        )
        LiveEventBus.get("UnAvailableShowEvent", Boolean::class.java)
            .post((state as com.nornelix.base.Success).data?.areaBlock == true)

        // Read before the write below so the previous mode can be compared.
        val oldMode = AppHelper.getBooleanValue(viewModel.repository.phoneDataStore, "is_content_safe_mode", false)
        AppHelper.putBooleanValue(
            viewModel.repository.phoneDataStore,
            "is_content_safe_mode",
            (state as com.nornelix.base.Success).data?.contentSafeMode == true
        )
        // Runs only on a false-to-true change. Repeated true responses do not clear the cache
        // again, and switching off clears nothing.
        if ((state as com.nornelix.base.Success).data?.contentSafeMode == true && !oldMode) {
            ConfigKeys.setConfig(null)
            AppDatabase.getInstance(AppContextHelper.getApp()).netCacheDao().deleteAll()
            LiveEventBus.get("refresh_safe_mode", String::class.java).post("1")
        }
    }
}

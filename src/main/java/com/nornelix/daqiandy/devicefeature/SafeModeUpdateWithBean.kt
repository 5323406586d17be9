package com.nornelix.daqiandy.devicefeature

import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.InitAinitBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.room.AppDatabase
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import app.logging2.AppHelper

/**
 * 相比 SafeModeUpdate，这里直接传入 InitAinitBean 对象。
 */
class SafeModeUpdateWithBean(
    private val viewModel: PhoneDataFeatureManager2,
    private val bean: InitAinitBean,
    private val state: ApiResult<InitAinitBean>
) {

    /**
     * state must be a Success, or the casts below throw. The restricted-area flag comes from bean,
     * while safe mode comes from state.data.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        AppHelper.putBooleanValue(viewModel.repository.phoneDataStore, "is_restricted_area", bean.areaBlock == true)
        LiveEventBus.get("UnAvailableShowEvent", Boolean::class.java)
            .post(bean.areaBlock == true)

        // The old value is read before it is overwritten, so the reset below runs only on a
        // false-to-true change.
        val oldMode = AppHelper.getBooleanValue(viewModel.repository.phoneDataStore, "is_content_safe_mode", false)
        AppHelper.putBooleanValue(
            viewModel.repository.phoneDataStore,
            "is_content_safe_mode",
            (state as com.nornelix.base.Success).data?.contentSafeMode == true
        )

        // Turning safe mode on clears the config, wipes the network cache and posts a refresh.
        // Turning it off only stores the flag.
        if ((state as com.nornelix.base.Success).data?.contentSafeMode == true && !oldMode) {
            ConfigKeys.setConfig(null)
            AppDatabase.getInstance(AppContextHelper.getApp()).netCacheDao().deleteAll()
            LiveEventBus.get("refresh_safe_mode", String::class.java).post("1")
        }

    }
}

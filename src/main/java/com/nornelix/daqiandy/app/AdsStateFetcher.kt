/*
 * Fetches the ad user group for 1006 from the repository in manager.categoryState and, on success
 * with data, stores its enable flag as the ads switch in ConfigKeys.store.
 */
package com.nornelix.daqiandy.app

import app.logging2.AppHelper
import com.nornelix.base.Success
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.ConfigKeys

/**
 * 获取广告状态并保存
 * true: 开启广告
 * false: 关闭广告
 */
internal object AdsStateFetcher {

    suspend fun run(manager: AppDataManager) {
        val repository = manager.categoryState.value as AdUserGroupRepository
        // Any non-Success result leaves the stored flag unchanged, so the earlier value stays in
        // effect.
        when (val apiResult = repository.fetchAdUserGroup(1006)) {
            is Success<*> -> {
                apiResult.data?.let {
                    AppHelper.putBooleanValue(ConfigKeys.store, ConfigKeys.adsEnableKey, (it as AdsStateBean).enable)
                }
            }

            else -> {
            }
        }
    }
}

/*
 * Fetches a config value and, on Success, caches it in memory and saves it when it is non-null.
 */
package com.nornelix.daqiandy.app

import app.logging2.AppHelper
import app.store.TeenagerPrefs
import com.nornelix.base.Success

class TeenagerModeSyncJob(private val appDataManager: AppDataManager) {
    suspend fun syncTeenagerMode() {
        // 拉取接口数据
        val state = appDataManager.settingRequests.fetchAppConfig()
        if (state is Success<*>) {
            // A null result still overwrites the cached value but leaves the stored preference
            // untouched.
            val newValue = state.data as Int?
            // 存入变量
            TeenagerPrefs.cachedValue = newValue
            newValue?.let {
                AppHelper.putIntValue(
                    TeenagerPrefs.store,
                    "teenager_app_net_common_normal", it
                )
            }
        }
    }
}

/*
 * Repository exposing a UserActionApi service built through AppHelper and the multi-process MMKV
 * store "DataPlatformReport", from which DataPlatformManager reads report timestamps.
 */
package com.nornelix.daqiandy.dataplatform

import com.nornelix.base.BaseRepository
import com.tencent.mmkv.MMKV
import config.AppConfig
import app.logging2.AppHelper
import app.network.UserActionApi

class DataPlatformStore : BaseRepository() {

    val apiService: UserActionApi

    val reportStore: MMKV

    init {
        AppConfig.baseUrl
        apiService = AppHelper.getInstance()
            .createService(UserActionApi::class.java)
        // 2: multi-process mode
        reportStore = MMKV.mmkvWithID("DataPlatformReport", 2)
    }

}

/*
 * Exposes two GlobalService calls as ApiResult values through BaseRepository helpers. Each
 * repository instance builds its own service from AppHelper.
 */
package com.nornelix.base.bean

import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import config.AppConfig
import app.logging2.AppHelper

class GlobalRepository : BaseRepository() {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this block must stay
     * above mService.
     */
    init {
        // Read before the service is created
        AppConfig.configValue
    }

    private var mService: GlobalService = AppHelper.getInstance().create(GlobalService::class.java)

    suspend fun getSecurityKey(): ApiResult<String?> {
        return executeRespUnNeedSecurityKey(mService.getSecurityKey())
    }

    suspend fun getSystemTime(): ApiResult<String?> {
        return executeResp(mService.getSystemTime())
    }
}

/*
 * Singleton repository for log uploads whose service is built once, on first use of the object;
 * each suspend call passes the service's response to the inherited executeResp and returns its
 * ApiResult.
 */
package com.nornelix.daqiandy.log

import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import config.AppConfig
import app.logging2.AppHelper

/**
 *   日志上传的网络请求类
 */
object LogEventResponse : BaseRepository() {
    private var mService: LogEventService
    init {
        val config = AppConfig.configRepository
        mService = AppHelper.getInstance().c(LogEventService::class.java)
    }

    /**
     * Posts one request bean to the single-report endpoint.
     */
    suspend fun updateLogEvent(logBodyRequestBean: LogBodyRequestBean): ApiResult<String> {
        return executeResp(mService.updateLogEvent(logBodyRequestBean))
    }

    /**
     * Takes the same bean type but posts it to the batch endpoint.
     */
    suspend fun updateLogEventList(logBodyRequestBean: LogBodyRequestBean): ApiResult<String> {
        return executeResp(mService.updateLogEventList(logBodyRequestBean))
    }
}

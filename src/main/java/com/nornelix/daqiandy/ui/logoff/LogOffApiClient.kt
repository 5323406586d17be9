/*
 * Sends the three log-off requests through FilmService: asking for an SMS logout code, logging off
 * by email, and logging off with an SMS code. Each call is wrapped in executeResp, so callers get
 * an ApiResult.
 */
package com.nornelix.daqiandy.ui.logoff

import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.LogOffBody
import com.nornelix.daqiandy.requestBody.LogOffCodeBody
import com.nornelix.daqiandy.requestBody.LogoutEmailBody
import app.network.FilmService

class LogOffApiClient : BaseRepository() {
    /**
     * Lateinit, so it must be assigned before any method here runs, or the call throws.
     */
    lateinit var apiService: FilmService

    suspend fun logOffByCode(body: LogOffCodeBody): ApiResult<*> =
        executeResp(apiService.sendSmsLogoutCode(body))

    suspend fun logOffByEmail(body: LogoutEmailBody): ApiResult<*> =
        executeResp(apiService.logoutForEmail(body))

    suspend fun logOff(body: LogOffBody): ApiResult<*> =
        executeResp(apiService.logoutForSms(body))
}

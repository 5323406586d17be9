/*
 * Sends domain test requests and monitor results through one FilmApi service per repository. Each
 * call wraps the API response with executeResp from BaseRepository.
 */
package com.nornelix.daqiandy.dataplatform

import app.logging2.AppHelper
import app.network.FilmApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.bean.DomainMonitorResult
import com.nornelix.daqiandy.requestBody.DomainTestBody
import config.AppConfig

class DomainRepository : BaseRepository() {
    /**
     * Declared before apiService, so this block runs before the service is created.
     */
    init {
        // Reads the configured base URL before the API service is created
        val baseUrl = AppConfig.baseUrl
    }

    @JvmField
    val apiService: FilmApi = AppHelper.getInstance().create(FilmApi::class.java)

    suspend fun testDomain(body: DomainTestBody) = executeResp(apiService.getTestDomains(body))

    suspend fun reportMonitorResult(result: DomainMonitorResult) = executeResp(apiService.reportDomainTestResult(result))
}

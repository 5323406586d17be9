/*
 * Exposes the report endpoints as suspend calls, each passing a call from one of three service
 * interfaces through the base repository's executeResp.
 */
package com.nornelix.daqiandy.ui.report

import app.network.FilmApi
import app.network.FilmService
import app.network.ShortVideoApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.FilmCommentReportBody
import com.nornelix.daqiandy.requestBody.ReportFilmDataBody
import com.nornelix.daqiandy.requestBody.ShortVideoCommentReportBody
import config.AppConfig
import app.logging2.AppHelper
import okhttp3.RequestBody

class ReportRepository : BaseRepository() {
    // Reads the configured base URL before the services are created.
    init {
        AppConfig.baseUrl
    }

    private val filmService = AppHelper.getInstance().create(FilmService::class.java)

    private val shortVideoService = AppHelper.getInstance().create(ShortVideoApi::class.java)

    /**
     * Serves three of the five calls below: the raw-body report, film comment reports and film
     * data reports.
     */
    private val reportService = AppHelper.getInstance().create(FilmApi::class.java)

    suspend fun requestReportTypes(type: Int) = executeResp(filmService.getReportTypes(type))

    /**
     * Sends an already built request body unchanged to the movie-report call, unlike the typed
     * bodies used by the calls below.
     */
    suspend fun reportComment(body: RequestBody) = executeResp(reportService.createMovieReport(body))

    suspend fun reportFilmComment(body: FilmCommentReportBody) = executeResp(reportService.reportComment(body))

    suspend fun reportFilmData(body: ReportFilmDataBody) = executeResp(reportService.reportFilmData(body))

    suspend fun reportShortVideoComment(body: ShortVideoCommentReportBody) = executeResp(shortVideoService.reportComment(body))
}

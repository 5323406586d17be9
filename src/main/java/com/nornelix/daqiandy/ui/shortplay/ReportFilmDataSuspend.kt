/*
 * Builds a ReportFilmDataBody from the app channel, the fixed value 6, the current movie id and a
 * package-name value, then sends it through the report repository held in lazyThird.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.ui.report.ReportRepository

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.ReportFilmDataBody
import app.support2.AppUtils

class ReportFilmDataSuspend(private val viewModel: ShortPlayViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val version = com.bytedance.sdk.openadsdk.core.SharedHelpers.getPackageName(DqApplication.Companion)
        val channel = AppUtils.getUmengChannel(AppContextHelper.getApp())
        // Either !! throws NullPointerException if its lookup returned null, and in that case no
        // report is sent.
        val body = ReportFilmDataBody(channel!!, 6, this.viewModel.currentMovieId, version!!)
        (this.viewModel.lazyThird.value as ReportRepository).reportFilmData(body)
    }
}

/*
 * Unstarted: nothing in the app constructs or calls ReportFilmDataCoroutine, and it reads reportRepository, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.requestBody.ReportFilmDataBody
import app.support2.AppUtils

class ReportFilmDataCoroutine(
    private val viewModel: FilmDetailViewModel,
    private val inputType: String
) : suspend () -> Unit {

    /**
     * Sends the film data report, then a movie action for the same episode. inputType is passed
     * through unchanged.
     */
    override suspend fun invoke() {
        val packageName = SharedHelpers.getPackageName(DqApplication.Companion)
        val umengChannel = AppUtils.getUmengChannel(AppContextHelper.getApp())
        // A null channel or package name throws here, so neither report is sent.
        val filmData = ReportFilmDataBody(
            umengChannel!!, 6, viewModel.episodeId,
            packageName!!, 0
        )
        viewModel.reportRepository.value.reportFilmData(filmData)
        DataPlatformManager.getInstance().reportMovieAction(
            120,
            viewModel.episodeId.toString(),
            inputType
        )
    }
}

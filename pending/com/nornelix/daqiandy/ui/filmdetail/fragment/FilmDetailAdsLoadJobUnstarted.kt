/*
 * Unstarted: nothing in the app constructs or calls FilmDetailAdsLoadJob, and it reads memberStatusLazy, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.download.AdDownloader
import kotlinx.coroutines.CoroutineScope
import app.logging2.AppHelper as GlobalFunctions

/**
 * Runs as a coroutine block. It fetches the ad state for group 1077 through the sheet's member
 * status and passes the result to handleResult, which shows the ads view only when the ad state is
 * enabled.
 */
class FilmDetailAdsLoadJob(
    private val receiver: ResolutionTrackSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {

            // handleResult runs only when the fetch returns normally; an Exception thrown by the
            // fetch is logged and the view is left untouched.
            handleResult(receiver.memberStatusLazy.value.fetchAdUserGroup(1077))

        } catch (e: Exception) {
            GlobalFunctions.logCrash(e)
        }
    }

    private fun handleResult(apiResult: Any?) {
        try {
            // A result that is neither Success nor ErrorResult, null included, has no effect.
            when (apiResult) {
                is Success<*> -> {
                    (apiResult.data as AdsStateBean?)?.also { state ->
                        if (state.enable) {
                            // When data is null or enable is false, the ads view keeps its current
                            // visibility.
                            receiver.binding.adsView.visibility = View.VISIBLE
                            receiver.binding.adsView.playVideo(
                                state.width,
                                state.pictureUrl,
                                "",
                                state.height
                            )
                            receiver.binding.adsView.setOnAdsListener(AdDownloader(receiver, 13))
                        }
                    }
                }

                is ErrorResult -> {
                    // An error is only logged; the ads view stays as it was.
                    GlobalFunctions.logPlain("getVipReportState: ResState.==="+apiResult.exception)
                }
            }
        } catch (e: Exception) {
            // Exceptions from the view updates, such as a failed cast of data, are logged here
            // instead of reaching the coroutine.
            GlobalFunctions.logCrash(e)
        }
    }
}

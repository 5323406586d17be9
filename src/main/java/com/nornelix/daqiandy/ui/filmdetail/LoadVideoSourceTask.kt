/*
 * Requests the stream info for one episode at the chosen resolution and acts on the result. A
 * too-low version or a blacklist hit stops it early. With premiumBrands set, it may first preload
 * an HLS stream at the best known position. It then hands the URL to playVideoTask on the main
 * thread. On failure it restores the previous selection in videos and posts the error message as a
 * toast.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.utils.HlsPreloadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoContentViewModel.LoadVideoSourceTask(
    episode: MovieResult.EpisodeBean,
    video: MovieResult.VideoBean,
    premiumBrands: Boolean,
    videos:List<MovieResult.VideoBean>
) {
    val movieBean = movie
    // movie.id and episode.id are asserted non-null, so a null throws before any request is sent.
    val stream =
        requestVideoInfo(
            movieBean.id!!,
            episode.id!!,
            video.resolution
        )
    when (stream) {

        is Success -> {
            val state = stream.data
            // isAdPlayed holds the versionTooLow flag here. When it is set, casting is turned off,
            // reportAppInfo runs and the task ends; activity and its baseContext must be non-null
            // at that point.
            isAdPlayed = state?.versionTooLow == true
            f_2.v("5 state.data?.versionTooLow=",isAdPlayed)
            if(isAdPlayed){
                isCastEnabled = false
                reportAppInfo(activity?.baseContext!!)
                return
            }


            // A blacklisted result posts its downloadUrl and stops before any playback.
            if (state?.inBlacklist == true) {
                downloadUrlLiveData.postValue(state.downloadUrl)
                return
            }
            val videoUrl = state?.videoUrl
            // The start position is the first positive value among lastSeekPosition,
            // seekToInAdvanceTemp, seekToInAdvance and currentPositionWhenPlaying, else 0. For
            // example, null, 0, 42000 and 50000 give 42000.
            if (premiumBrands) {
                // seek cache
                val doSeekToLocation = (lastSeekPosition
                    ?.toLong()
                    ?.takeIf {
                        it > 0L
                    }
                    ?: dpPlayer
                        .seekToInAdvanceTemp
                        .takeIf { it > 0L }
                    ?: dpPlayer
                        .seekToInAdvance
                        .takeIf { it > 0L }
                    ?: dpPlayer
                        .currentPositionWhenPlaying
                        .takeIf { it > 0L }
                    ?: 0L)
                videoUrl?.let {
                    // Only URLs that isM3u8Url accepts are preloaded.
                    if (HlsPreloadHelper.isM3u8Url(it)) {
                        HlsPreloadHelper.preload(doSeekToLocation, it)
                        AppHelper.logInfoTagged(
                            "HlsPreloadHelper===onChangeVideo===preload pos=$doSeekToLocation player=${dpPlayer.currentPositionWhenPlaying} cached=${lastSeekPosition}"
                        )
                    }
                }
            }

            hasPendingAction = state?.vipCdnEnable == true
            isPlaying = state?.vipDomain == true
            // Both flags above are set even when the URL is null or empty, and such a URL ends the
            // task with no playback.
            if ((videoUrl == null || videoUrl.isEmpty())) return
            // playVideoTask runs on the main thread.
            withContext(Dispatchers.Main) {
                playVideoTask(
                    this@LoadVideoSourceTask,
                    videoUrl,
                    video,
                    episode,
                    premiumBrands,
                    stream
                )
            }
        }
        is ErrorResult -> {
            // 这里回滚上次选中的清晰度
            AppHelper.logInfoTagged("resolutionIndexChangeTemp==1111==" + episodeNumber + "===" + selectedVideoIndex)
            // episodeNumber holds the index to roll back to. The current selection is cleared and
            // the old index is reselected. episodeNumber is then reset, so a later failure skips
            // this step. Both indices must lie within videos.
            if (episodeNumber != null) {
                videos[selectedVideoIndex!!].isSelected = false
                selectedVideoIndex = episodeNumber
                videos[selectedVideoIndex!!].isSelected = true
                episodeNumber = null
            }
            val error = stream.exception
            f_2.u("loadProjectTree: ResState.===",error)
            toastStr.postValue(error.msg)
        }
        else -> {}
    }
}

/*
 * Requests playback info for one episode at the video's resolution and acts on the reply. It then
 * does one of three things: flags the version, posts a download URL, or stores the CDN flags and,
 * when a cast device is given, starts casting on the main thread. An error only gets logged, and
 * its message is posted as a toast.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoContentViewModel.PlayVideoLoader(
    data: MovieResult.MovieBean,
    episode: MovieResult.EpisodeBean,
    video: MovieResult.VideoBean,
    dev: CastScreenDeviceBean?,
    seek: Long?,
) {
    val value: Int? = video.resolution
    // A null id becomes 0 for both the movie and the episode, while a null resolution is passed on
    // unchanged.
    val state = requestVideoInfo(
        movieId = data.id ?: 0L,
        episodeId = episode.id ?: 0L,
        resolution = value
    )
    when (state) {
        is Success -> {
            val state = state.data
            this@PlayVideoLoader.isAdPlayed = state?.versionTooLow ?: false
            f_2.v("3 state.data?.versionTooLow=", this@PlayVideoLoader.isAdPlayed)
            // The three branches exclude each other, and versionTooLow is checked first, so a
            // blacklisted reply with a low version never posts its URL.
            if (this@PlayVideoLoader.isAdPlayed) {
                this@PlayVideoLoader.isCastEnabled = false
                reportAppInfo(activity?.baseContext!!)
            } else if (state?.inBlacklist == true) {
                downloadUrlLiveData.postValue(state?.downloadUrl)
            } else {
                val st = state?.videoUrl
                this@PlayVideoLoader.hasPendingAction = state?.vipCdnEnable ?: false
                this@PlayVideoLoader.isPlaying = state?.vipDomain ?: false

                // Casting to a device has to start on the main thread
                if (dev != null && st != null) {
                    withContext(Dispatchers.Main) {
                        CastPlayEpisodeSuspend(this@PlayVideoLoader, dev, st, episode, seek).run()

                    }
                }
            }

        }

        is ErrorResult -> {
            val exception = state.exception
            f_2.u("loadProjectTree: ResState.===", exception)
            toastStr.postValue(state.exception.msg)
        }
    }
}

/*
 * Sends a resolved video URL down one of three playback paths chosen from the view model's state:
 * casting, a first play in the embedded player, or a replay. A replay either reuses the player's
 * current data source or builds a new one. Both player paths work on the view model's dpPlayer and
 * clear its pending seek and list-position fields after handling the source.
 */
package com.nornelix.daqiandy.ui.filmdetail

import cn.jzvd.JZDataSource
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.widgets.player.JZMediaExo

/**
 * Plays the given video url, on the cast screen or in the player.
 * */
class PlayVideoCoroutine(
    private val viewModel: VideoContentViewModel,
    private val videoUrl: String,
    private val data: MovieResult.MovieBean,
    private val isReplay: Boolean,
    private val titbit: MovieResult.TitbitBean?,
    private val seekPosition: Long,
) {

    fun run() {
        when {
            // Casting is checked first and overrides both player paths; it always starts at
            // position 0 and ignores isReplay, titbit and seekPosition.
            viewModel.dpPlayer.isCastScreen -> {
                viewModel.startCast(0L, videoUrl, data.title)
            }

            !isReplay -> {
                viewModel.isFullOneEpisode = true
                viewModel.buyStatusLiveData.postValue(true)
                // When the screen is 1, setup is skipped, but isFullOneEpisode and
                // buyStatusLiveData have already been set above.
                if (viewModel.dpPlayer.screen != 1) {
                    val baseDataSource: JZDataSource =
                        JZDataSource(videoUrl, viewModel.buildTitbitTitle(titbit))
                    viewModel.dpPlayer.setUp(baseDataSource, 0, JZMediaExo::class.java)
                    viewModel.seekToInAdvance = null
                    viewModel.positionInList = null
                    // A null isResumed counts as resumed; only an explicit false holds back
                    // playback.
                    if (viewModel.isResumed != false) {
                        // Playback starts only when no wifi dialog was shown and netState is true,
                        // yet movieLive2 is posted in either case.
                        if (!viewModel.dpPlayer.showWifiDialogIfNeeded()) {
                            val netStateStr = "netState===getTrailerPlayUrl==="
                            androidx.media3.exoplayer.f_2.v(netStateStr, viewModel.netState)
                            if (viewModel.netState) {
                                viewModel.dpPlayer.startVideo()
                            }
                        }
                        viewModel.movieLive2.postValue(true)
                    }
                }
            }

            else -> {
                var source = viewModel.dpPlayer.jzDataSource
                // With no existing source, the player is set up fresh on its current screen and
                // given seekPosition before it starts.
                if (source == null) {
                    source = JZDataSource(videoUrl, viewModel.buildTitbitTitle(titbit))
                    viewModel.dpPlayer.setUp(source, viewModel.dpPlayer.screen, JZMediaExo::class.java)
                    viewModel.dpPlayer.seekToInAdvance = seekPosition
                    if (viewModel.isResumed != false) {
                        viewModel.dpPlayer.startVideo()
                        viewModel.movieLive2.postValue(true)
                    }
                } else {
                    source.title = viewModel.buildTitbitTitle(titbit)
                    // Only the URL under the current key is replaced, so the source's other URL
                    // entries stay as they were.
                    source.urlsMap[source.currentKey] = videoUrl
                    viewModel.playSource(source, seekPosition, isSmallWindow = true)
                }
                // Cleared after both replay branches, whether the source was rebuilt or reused.
                viewModel.positionInList = null
                viewModel.seekToInAdvance = null
            }
        }
    }

}

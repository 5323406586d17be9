package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult

/** Stores the cast device and starts casting the video URL from the seek position with the episode title. */
internal class CastPlayEpisodeSuspend(
    private val viewModel: VideoContentViewModel,
    private val dev: CastScreenDeviceBean,
    private val videoUrl: String,
    private val episode: MovieResult.EpisodeBean?,
    private val seek: Long?
) {
    fun run() {
        // Set before startCast, so the cast session already sees the chosen device.
        viewModel.castDevice = dev
        val context: Context = viewModel.dpPlayer.context
        val title = viewModel.buildEpisodeTitle(context, episode)
        // A null seek starts casting from the beginning (0).
        viewModel.startCast(seek ?: 0L, videoUrl, title)
    }
}

/*
 * Unstarted: nothing in the app constructs or calls PlayEpisodeCoroutine2, and it reads requestEpisodeDownloadInfo, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.bean.MovieResult

class PlayEpisodeCoroutine2(
    private val containerLayout: FrameLayout,
    private val avatar: ImageView?,
    private val imgDownload: ImageView,
    private val episodeBean: MovieResult.EpisodeBean,
    private val selectTrack: MovieResult.Track?,
    private val videoBean: MovieResult.VideoBean,
    private val viewModel: VideoContentViewModel,
    private val activity: VideoContentActivity
) {
    suspend operator fun invoke() {
        // A null episode id is checked as 0 here, but it is still passed as null to the info
        // request.
        val eid = episodeBean.id ?: 0L
        val mid = viewModel.movieId
        val canDownload = viewModel.canDownload(eid, false, mid)
        // Downloads straight away when allowed. Otherwise it only asks for the episode's download
        // info.
        if (canDownload) {
            viewModel.downloadEpisode(
                activity,
                videoBean,
                episodeBean,
                containerLayout,
                avatar,
                imgDownload,
                selectTrack
            )
        } else {
            viewModel.requestEpisodeDownloadInfo(episodeBean.id)
        }
    }
}

/*
 * Starts downloadEpisode for the current video and episode, passing along the activity, player
 * container, cover image, thumbnail view and track. Nothing happens unless the video, cover,
 * thumbnail, container and episode are all non-null.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import com.nornelix.daqiandy.bean.MovieResult

class VideoLayoutAttacher(
    private val viewModel: VideoContentViewModel,
    private val videoContentActivity: VideoContentActivity,
) {
    suspend operator fun invoke() {
        val videoBean: MovieResult.VideoBean? = viewModel.currentVideo
        if (videoBean != null && viewModel.coverImage != null && viewModel.thumbnailView != null) {
            // The container and episode are held in locals so smart casts apply, while the cover
            // and thumbnail are re-read from the view model with !!.
            val frameLayout: FrameLayout? = viewModel.playerContainer
            if (frameLayout != null) {
                val episodes: MovieResult.EpisodeBean? = viewModel.currentEpisode
                if (episodes != null) {
                    viewModel.downloadEpisode(videoContentActivity, videoBean, episodes, frameLayout, viewModel.coverImage!!, viewModel.thumbnailView!!, viewModel.currentTrack)
                }
            }
        }
    }
}

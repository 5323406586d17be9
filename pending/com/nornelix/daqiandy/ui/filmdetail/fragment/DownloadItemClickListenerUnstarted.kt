package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.view.View
import android.widget.ImageView
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import app.util3.AppHelpers
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * DownloadItemClickListener's action 0 (an episode row's download): no app code constructs
 * DownloadItemClickListener, and the branch reads BottomFilmLanguageDownloadFragment members that stand
 * nowhere in the tree (getEpisodes, selectClick, imgDownload).
 */
class DownloadItemClickListenerUnstarted(private val host: BottomFilmLanguageDownloadFragment, private val kind: Int) {
    fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // This is set before any check, so it changes even when a toast ends the click.
                host.selectedTrackIndex = position
                val imgDown = view.findViewById<ImageView>(R.id.img_down)

                // Picks the episode track whose languageId matches the selected track. If several
                // match, the last one wins. Null tracks or no match lead to the toast below.
                val tracks = (host.getEpisodes()[position] as MovieResult.EpisodeBean).tracks
                var track: MovieResult.Track? = null
                if (tracks != null) {
                    for (item in tracks) {
                        if (host.selectedTrack?.languageId == item.languageId) {
                            track = item
                        }
                    }
                }
                val currentVideo = host.selectedVideo
                if (currentVideo == null || track == null) {
                    AppHelpers.showToastDirect(
                        R.string.download_no_resource,
                        AppContextHelper.getApp()
                    )
                    return
                }

                val selectClick = host.selectClick
                val episodeBean = host.getEpisodes()[position] as MovieResult.EpisodeBean
                val containerLayout = host.containerLayout
                val imgDownload = host.imgDownload
                val activity = selectClick.activity
                // Episodes in state 2 or 4 are not downloaded again
                if (episodeBean.state != 2 && episodeBean.state != 4 && !FastClickUtil.isFastClick()) {
                    // The resource must exist for both the track's language and the selected
                    // video's resolution.
                    if (!episodeBean.hasDownloadResource(track.languageId, currentVideo.resolution)) {
                        AppHelpers.showToastDirect(R.string.download_no_resource, activity)
                    } else {
                        // A null premiumProPermission counts as not premium.
                        val isPremiumPro = currentVideo.premiumProPermission ?: false
                        activity.viewModel.downloadEpisode(
                            activity,
                            currentVideo,
                            episodeBean,
                            containerLayout,
                            imgDown,
                            imgDownload,
                            track,
                            isPremiumPro
                        )
                    }
                }
            }
            else -> null
        }
    }
}

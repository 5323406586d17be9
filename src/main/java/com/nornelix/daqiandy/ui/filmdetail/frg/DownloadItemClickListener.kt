/*
 * Routes item clicks from the bottom download sheet's lists to the fragment, with the index given
 * at construction choosing the behavior. Indexes 0 and 1 run the same steps: record the clicked
 * position, find the episode's track whose languageId matches fragment.selectedTrack, and start a
 * download through fragment.selectClick with the selected video, that track, the episode and the
 * sheet's views. Index 2 forwards to onVideoClick, and every other index to onTrackClick.
 */
package com.nornelix.daqiandy.ui.filmdetail.frg

import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmDownloadFragment
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.AppHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R

class DownloadItemClickListener(
    val fragment: BottomFilmDownloadFragment,
    val index: Int
) : ItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (index) {
            0 -> {
                // The position is stored before the checks below, so it changes even when no
                // download starts.
                fragment.selectedPosition = position
                val btnProgress = view.findViewById<ImageView>(R.id.img_download_dinish)
                var selectTrack: MovieResult.Track? = null
                // The loop does not break, so the last matching track wins. If selectedTrack is
                // null, the left side is null and matches a track whose languageId is null. A
                // position past getEpisodes() throws.
                fragment.getEpisodes()[position].let { it ->
                    it.tracks?.let { tracks ->
                        for (track in tracks) {
                            if (fragment.selectedTrack?.languageId == track.languageId) {
                                selectTrack = track
                            }
                        }
                    }
                }

                // On a missing video or track, the only result is a toast, so the two !! below
                // cannot throw.
                if (fragment.selectedVideo == null || selectTrack == null) {
                    AppHelpers.showToastDirect(R.string.download_no_resource, AppContextHelper.getApp())
                    return
                }
                fragment.selectClick.startDownload(
                    fragment.selectedVideo!!,
                    selectTrack!!,
                    fragment.getEpisodes()[position],
                    fragment.containerLayout,
                    btnProgress,
                    fragment.bottomView
                )
            }
            // Same steps as index 0, line for line.
            1 -> {
                fragment.selectedPosition = position
                val btnProgress = view.findViewById<ImageView>(R.id.img_download_dinish)
                var selectTrack: MovieResult.Track? = null
                fragment.getEpisodes()[position].let { it ->
                    it.tracks?.let { tracks ->
                        for (track in tracks) {
                            if (fragment.selectedTrack?.languageId == track.languageId) {
                                selectTrack = track
                            }
                        }
                    }
                }

                if (fragment.selectedVideo == null || selectTrack == null) {
                    AppHelpers.showToastDirect(R.string.download_no_resource, AppContextHelper.getApp())
                    return
                }
                fragment.selectClick.startDownload(
                    fragment.selectedVideo!!,
                    selectTrack!!,
                    fragment.getEpisodes()[position],
                    fragment.containerLayout,
                    btnProgress,
                    fragment.bottomView
                )
            }
            2 -> {
                fragment.onVideoClick(adapter, view, position)
            }
            else -> {
                fragment.onTrackClick(adapter, view, position)
            }
        }
    }
}

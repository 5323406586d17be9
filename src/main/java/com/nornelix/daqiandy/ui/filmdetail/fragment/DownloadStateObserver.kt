/*
 * Reacts to FilmEntity updates for the host sheet's selected videos, matching items by resolution.
 * Mode 0 handles entities with state 2 for the host's film and source, copying the download
 * position and state 2 onto matching items. Any other mode sets matching items to state 3 when an
 * entity with state 0 arrives for the host's source.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.Observer
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.entity.FilmEntity

class DownloadStateObserver(private val host: ResolutionTrackSheet, private val mode: Int) : Observer<FilmEntity> {
    override fun onChanged(value: FilmEntity) {
        when (mode) {
            0 -> {
                if (value.movieId == host.filmId.toString() && host.sourceId.toString() == value.episodeId && value.state == 2) {
                    val items = host.selectedVideos
                    if (!items.isNullOrEmpty()) {
                        host.selectedVideos?.forEachIndexed { index, videoBean: MovieResult.VideoBean ->
                            if (videoBean.resolution == value.resolution) {
                                videoBean.downloadPosition = value.downloadPosition
                                videoBean.state = 2
                                // Passing true as the payload lets the adapter's payload-aware
                                // bind handle a partial update; the other branch rebinds the item
                                // fully.
                                host.episodeAdapter.notifyItemChanged(index, true)
                            }
                        }
                    }
                }
            }

            else -> {
                if (host.sourceId.toString() == value.episodeId && value.state == 0) {
                    host.selectedVideos?.forEachIndexed { index, videoBean: MovieResult.VideoBean ->
                        if (videoBean.resolution == value.resolution) {
                            videoBean.state = 3
                            host.episodeAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}

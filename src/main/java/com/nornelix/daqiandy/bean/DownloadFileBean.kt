/*
 * Bundles a video, its film entity and an optional episode and track with the views for one
 * download; every field is a mutable var.
 */
package com.nornelix.daqiandy.bean

import android.view.ViewGroup
import android.widget.ImageView
import com.nornelix.daqiandy.room.entity.FilmEntity

data class DownloadFileBean(
    var videoBean: MovieResult.VideoBean,
    var containerLayout: ViewGroup?,
    var avatar: ImageView,
    var imgDownload: ImageView,
    var film: FilmEntity,
    var episodeBean: MovieResult.EpisodeBean? = null,
    var track: MovieResult.Track? = null
)

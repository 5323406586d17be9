/*
 * Carries one playback response: main URL with expiry, alternate videos, subtitles, access flags,
 * skip times and special points.
 */
package com.nornelix.daqiandy.bean

import app.store.HttpPrefs

/**
 * Only nextMovieVideo has a default (null); as a var, it can be linked after construction.
 */
data class VideoBean(
    val expireTime: Long?,
    val videoUrl: String?,
    val isPreview: Boolean?,
    val videos: List<MovieResult.VideoBean>?,
    val subtitles: List<MovieResult.Subtitle>?,
    var nextMovieVideo: VideoBean? = null,
    var inBlacklist: Boolean?,
    var versionTooLow: Boolean?,
    var downloadUrl: String?,
    var permissionDenied: Boolean?,
    var size: Long?,
    var wholeTime: Boolean?,
    var videoUrls: List<String>?,
    var vipCdnEnable: Boolean?,
    var vipDomain: Boolean?,
    var episodeEndingTime: Int?,
    var episodeOpeningTime: Int?,
    var specialPoints: List<SpecialPointBean>?
) {

    /**
     * Passes expireTime, which may be null, to HttpPrefs.isServerTimeValid and returns its answer.
     */
    fun isExpire(): Boolean {
        return HttpPrefs.isServerTimeValid(expireTime)
    }

}

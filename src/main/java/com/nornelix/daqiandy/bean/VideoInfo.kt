/*
 * Holds one video's description, counts, links and expiry time. isLike and disLike default to 0
 * when not given.
 */
package com.nornelix.daqiandy.bean

data class VideoInfo(
    var desc: String?,
    var isLike: Int = 0,
    var disLike: Int = 0,
    var commentCount: Int?,
    var likes: Int?,
    var shareCount: Int?,
    var vid: Long?,
    var videoUrl: String?,
    var coverUrl: String?,
    var expireTime: Long?,
)

package com.nornelix.base.bean

/**
 * The short video's own values as a short-video list item keeps them.
 */
data class VideoInfoTemp(
    var desc: String?,
    var isLike: Int,
    var commentCount: Int?,
    var likes: Int?,
    var shareCount: Int?,
    var vid: Long?,
    var videoUrl: String?,
    var coverUrl: String?,
)

/*
 * Groups a short video's censor status, movie info, uploader and video details.
 */
package com.nornelix.base.bean

data class ShortVideoTempBean(
    var censorStatus: String? = null,
    var movieInfo: SearchKeyWord?,
    var user: ShortVideoUserTemp?,
    var videoInfo: VideoInfoTemp?,
)

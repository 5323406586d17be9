package com.nornelix.daqiandy.requestBody

/**
 * The three IDs may be null; page has no default, but size defaults to 10.
 */
data class ShortVideoCommentBody(
    var cid: Long?, //评论ID
    var page: Int, //页数
    var size: Int = 10,     //每页条（默认值为10）
    var svId: Long?, //视频ID
    var excludeId: Long?, //排除的ID
)

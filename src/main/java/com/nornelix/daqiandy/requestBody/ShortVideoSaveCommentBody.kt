package com.nornelix.daqiandy.requestBody

/**
 * Only replyPId may be null; every other field must be supplied.
 */
data class ShortVideoSaveCommentBody(
    var content: String, //内容
    var replyPId: Long?, //回复的父评论ID
    var targetId: Long, //对象ID
    var targetType: Int, //对象类别
)

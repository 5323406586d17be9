package com.nornelix.daqiandy.requestBody

/**
 * Report of a short video comment: the chosen report category and the comment.
 */
data class ShortVideoCommentReportBody(
    var categoryId: Int,
    var targetId: Long,
)

package com.nornelix.daqiandy.requestBody

/**
 * description ：取消点赞（收藏）body
 */
data class LikeDeleteBody(
    var mids: MutableList<Long>
)

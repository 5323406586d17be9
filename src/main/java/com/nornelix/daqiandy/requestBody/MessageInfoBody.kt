package com.nornelix.daqiandy.requestBody

/**
 * One page of the system messages of a category.
 */
data class MessageInfoBody(
    var category: Long,
    var page: Int,
    var size: Int
)

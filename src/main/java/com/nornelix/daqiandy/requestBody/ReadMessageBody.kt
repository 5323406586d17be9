package com.nornelix.daqiandy.requestBody

/**
 * Marks the system messages of one category as read.
 */
data class ReadMessageBody(
    var category: Long
)

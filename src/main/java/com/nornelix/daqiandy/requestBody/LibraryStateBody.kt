package com.nornelix.daqiandy.requestBody

/**
 * 是否收藏入参
 */
data class LibraryStateBody(
    var movieId: String,
    var packageName: String
)

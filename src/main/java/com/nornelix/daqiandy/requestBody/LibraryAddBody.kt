package com.nornelix.daqiandy.requestBody

/**
 * 我的收藏影片入参
 */
data class LibraryAddBody(
    var movieId: String,
    var packageName: String
)

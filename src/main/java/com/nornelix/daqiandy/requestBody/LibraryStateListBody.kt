package com.nornelix.daqiandy.requestBody

/**
 * description ：电影库电影状态body
 */
data class LibraryStateListBody(
    var movieIds: MutableList<String>
)

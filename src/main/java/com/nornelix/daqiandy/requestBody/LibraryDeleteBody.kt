package com.nornelix.daqiandy.requestBody

/**
 * 我的收藏删除 入参
 */
data class LibraryDeleteBody(
    var ids: MutableList<Long>,
    var packageName: String
)

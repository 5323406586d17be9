package com.nornelix.daqiandy.bean

/**
 * One page of a paged list; every field may be null.
 */
data class PageBean<T>(
    var page: Int?,
    var pages: Int?,
    var rows: MutableList<T>?,
    var size: Int?,
    var total: Int?
)

/*
 * One page of paged video results: page numbers, rows, page size and total, all nullable.
 */
package com.nornelix.daqiandy.bean

data class ShortVideoBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<VideoDataBean>?,
    var size: Int?,
    var total: Int?
)

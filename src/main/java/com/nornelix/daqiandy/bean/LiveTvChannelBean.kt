/*
 * Holds one paged response of channels, with page, pages, size and total counts.
 */
package com.nornelix.daqiandy.bean

data class LiveTvChannelBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<Channel>?,
    var size: Int?,
    var total: Int?
)

/*
 * Holds a paged list of ShortVideoUserList rows plus nullable paging counts.
 */
package com.nornelix.daqiandy.bean

data class ShortVideoUserListBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<ShortVideoUserList>?,
    var size: Int?,
    var total: Int?
)

/*
 * Holds a paged list of ShortVideoComment rows; every field is nullable.
 */
package com.nornelix.daqiandy.bean

data class ShortVideoCommentBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<ShortVideoComment>?,
    var size: Int?,
    var total: Int?
)

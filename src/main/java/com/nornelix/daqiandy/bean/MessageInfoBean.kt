/*
 * Holds one page of MessageInfo rows with paging counts, all nullable.
 */
package com.nornelix.daqiandy.bean

data class MessageInfoBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<MessageInfo>?,
    var size: Int?,
    var total: Int?
)

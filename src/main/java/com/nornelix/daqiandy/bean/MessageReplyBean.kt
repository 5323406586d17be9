/*
 * Holds one page of MessageReply rows, where both the list and each entry may be null.
 */
package com.nornelix.daqiandy.bean

data class MessageReplyBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<MessageReply?>?,
    var size: Int?,
    var total: Int?
)

/*
 * Describes one conversation entry: its latest MessageInfo plus an unread count that defaults to
 * zero.
 */
package com.nornelix.daqiandy.bean

data class MessageBean(
    var displayName: String?,
    var id: Long?,
    var img: String?,
    var latestMessage:MessageInfo?,
    var unreadCount: Int=0,
)

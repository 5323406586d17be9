/*
 * Describes a reply's user, and unlike MessageReply every field here is non-null.
 */
package com.nornelix.daqiandy.bean

data class MessageReplyUserInfo(
    var nickName: String,
    var uid: Long,
    var userImg: String,
    var watched: Int
)

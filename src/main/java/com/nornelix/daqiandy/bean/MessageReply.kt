/*
 * Holds one reply entry with every field nullable, and nests the replying user as a
 * MessageReplyUserInfo in replyUserInfo.
 */
package com.nornelix.daqiandy.bean

data class MessageReply(
    var cid: Long?,
    var content: String?,
    var createdTime: Long?,
    var id: Long?,
    var nickname: String?,
    var title: String?,
    var uid: Long?,
    var userImg: String?,
    var commentType: Int?,
    var redirectTargetId: Long?,
    var redirectTargetType: Int?,
    var shortVideoCoverImg: String?,
    var replyUserInfo: MessageReplyUserInfo?
)

/*
 * Models one short-video comment; lastReplyLog nests another comment of the same type, and
 * replyCount defaults to zero.
 */
package com.nornelix.daqiandy.bean

data class ShortVideoComment(
    var content: String?,
    var id: Long?,
    var isAuthor: Int?,
    var lastReplyLog: ShortVideoComment?,
    var replyCount: Int = 0,
    var replyUserInfo: UserInfo?,
    var userInfo: UserInfo?,
    var createdTime: String?
)

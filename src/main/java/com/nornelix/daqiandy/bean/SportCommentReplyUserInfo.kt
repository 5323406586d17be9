/*
 * Holds a reply user's nickname, uid, image and watched value; every field is nullable.
 */
package com.nornelix.daqiandy.bean

data class SportCommentReplyUserInfo(
    var nickName: String?,
    var uid: Long?,
    var userImg: String?,
    var watched: Int?
)

/*
 * Holds a short video uploader's nickname, id, avatar and watched value.
 */
package com.nornelix.base.bean

data class ShortVideoUserTemp(
    // 昵称
    var nickName: String?,
    var uid :Long?,
    // 头像
    var userImg: String?,
    // 是否观看过
    var watched: Int?,
)

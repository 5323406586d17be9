package com.nornelix.daqiandy.bean

/**
 * 邀请返回的用户信息
 */
data class InviteUserBean(
    var movieId: String?,

    var userId: String?
)

package com.nornelix.daqiandy.bean

/**
 * 上次邀请卡片缓存
 */
data class InviteUserCache(
    var userId: Long,
    var inviteCount: Int,
    var isShowAnimator: Boolean = false,
    var blance: Double
)

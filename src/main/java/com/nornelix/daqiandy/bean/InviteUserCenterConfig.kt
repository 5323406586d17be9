package com.nornelix.daqiandy.bean

/**
 * 邀请用户中心配置
 */
data class InviteUserCenterConfig(
    var balance: Double?,
    var canStep1: Boolean?,
    var inStep1: Boolean?,
    var inviteCount: Int?,
    var minWithdraw: Double?,
    var visible: Boolean?,
    var activityExpireSeconds: Int?,
    var hasInit: Boolean?,
    var withdrawing: Boolean?,
    var initAmount: Double?,
    var step: Int?,
    var templates: Array<String>? = null,  //分享图片
    var isShowAnimator: Boolean = false
)

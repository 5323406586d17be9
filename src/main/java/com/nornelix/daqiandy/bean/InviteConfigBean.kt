package com.nornelix.daqiandy.bean

/**
 * Invite config; every field except cacheTime is nullable without a default, and cacheTime
 * defaults to 0.
 */
data class InviteConfigBean(
    var enabled: Boolean?,
    //入口是否显示
    var entryVisible: Boolean?,
    var id: Long?,
    var levels: MutableList<Level>?,
    var minWithdraw: Int?,
    //缓存时间
    var cacheTime: Long = 0,
    //分享路径
    var path: String?,
    //邀请页路径 例如"earn"
    var earnPath: String?,
    //邀请提现路径 例如"withdraw"
    var withdrawPath: String?,
    //分享链接路径 share_link
    var shareLinkPath: String?,
)

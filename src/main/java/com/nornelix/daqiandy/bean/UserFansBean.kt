package com.nornelix.daqiandy.bean

/**
 * 粉丝列表
 */
data class UserFansBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<FansBean>?,
    var size: Int?,
    var total: Int?
)

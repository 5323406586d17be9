package com.nornelix.daqiandy.bean

// 用户数据类
data class UserInfo(
    var nickName: String?,
    var uid: Long?,
    var userImg: String?,
    var watched: Int?
)

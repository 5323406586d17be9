package com.nornelix.daqiandy.bean

/**
 * 用户角色
 */
data class UserRoleBean(
    var type: Int = 1,
)

package com.nornelix.daqiandy.bean

/**
 * 用户的金币
 */
data class UserHasCoinBean(
    var amount: Long?
)

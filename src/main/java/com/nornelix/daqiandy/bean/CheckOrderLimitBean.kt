package com.nornelix.daqiandy.bean

//用于存储检查的次数的数据结构
data class CheckOrderLimitBean(
    var lastCheckTime: Long = 0,
    var count: Int = 0
)

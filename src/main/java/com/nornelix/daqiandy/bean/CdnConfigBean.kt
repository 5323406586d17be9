package com.nornelix.daqiandy.bean

/**
 * cdn参数配置
 */
data class CdnConfigBean(
    var enable: Boolean?,
    var rate: Int?,
    var time: Int?,
    var stuckTime: Int?,
    var operators: MutableList<String>,
    var netType: MutableList<String>,
    var loginType: MutableList<String>
)

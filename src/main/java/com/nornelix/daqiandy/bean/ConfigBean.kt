package com.nornelix.daqiandy.bean

/***
 *   应用内页面配置列表类
 */
data class ConfigBean(

    var page: Int?,

    var pages: Int?,

    var rows: List<ConfigItem>?,

    var size: Int?,

    var total: Int?,
)

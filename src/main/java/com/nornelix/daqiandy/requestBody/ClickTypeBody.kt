package com.nornelix.daqiandy.requestBody

/**
 * 功能描述 | 点击分类专用bean
 */
data class ClickTypeBody(
    var categoryId: Long,
    var deviceId: String,
    var redirectId: Long? = null
)

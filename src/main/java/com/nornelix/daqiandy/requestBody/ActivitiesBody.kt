package com.nornelix.daqiandy.requestBody

/**
 * 优惠活动
 */

data class ActivitiesBody(
    var deviceId: String,
    var channel: String,
    var pos: Int? = null,
    var guid: String
)

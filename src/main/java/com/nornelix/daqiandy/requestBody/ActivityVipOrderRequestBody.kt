package com.nornelix.daqiandy.requestBody

/**
 * 优惠活动
 */

data class ActivityVipOrderRequestBody(
    var activityId: String,
    var clientType: Int,
    var deviceId: String,
    var movieId: String?,
    var packageName: String?,
    var appVersion: String?,
    var paymentChannelId: Int?,
    var vipEntryId: Int?,
    var productId: String,
    var idCard: String?=null,
    var realName: String?=null,
    var month: Int,        //月
)

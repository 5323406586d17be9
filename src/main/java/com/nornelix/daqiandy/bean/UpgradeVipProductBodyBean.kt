/*
 * Request body for a VIP upgrade order. It implements Serializable so Java serialization can write
 * it whole. payType defaults to -1, and the ID-card and real-name fields are optional.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class UpgradeVipProductBodyBean(
    var appVersion: String,
    var packageName: String,
    var payType: Int = -1,
    var paymentChannelId: Int,
    var movieId: Long?,
    var vipEntryId: Int?,
    var srcOrderId: Long?,
    var orderType: Int?,
    var productId: Long?,
    var deviceId: String,
    var guid: String?,
    var idCard: String? = null,
    var realName: String? = null,
) : Serializable

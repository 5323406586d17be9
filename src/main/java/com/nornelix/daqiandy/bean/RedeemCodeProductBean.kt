/*
 * Mutable, Serializable set of fields describing a redeem-code product order.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * payType defaults to -1, and idCard, realName and agentOrderId default to null.
 */
data class RedeemCodeProductBean(
    var appVersion: String,
    var packageName: String,
    var payType: Int = -1,
    var paymentChannelId: Int,
    var movieId: Long?,
    var vipEntryId: Int?,
    var orderType: Int?,
    var productId: Long?,
    var deviceId: String,
    var guid: String?,
    var idCard: String? = null,
    var realName: String? = null,
    var agentOrderId: Long? = null,
) : Serializable

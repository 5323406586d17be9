/*
 * Payment reply with order id, days, pay link and expiry time, all nullable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class GoldExchangeVipPayBean(
    var orderId: Long?,  //订单Id
    var days: Int?,
    var payUrl: String?,  //支付链接
    var timeExpire: String?
) : Serializable

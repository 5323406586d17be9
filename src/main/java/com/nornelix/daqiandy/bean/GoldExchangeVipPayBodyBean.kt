/*
 * Serializable request body naming a VIP package and a channel; clientType defaults to 1.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class GoldExchangeVipPayBodyBean(
    // vip套餐
    var packageName: String,
    var clientType: Int = 1,
    // 渠道
    var channel: String,
) : Serializable

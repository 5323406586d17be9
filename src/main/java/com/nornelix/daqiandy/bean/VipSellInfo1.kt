/*
 * Holds one VIP sale offer with its nested limit data; every field is nullable.
 */
package com.nornelix.daqiandy.bean

data class VipSellInfo1(
    val channelIds: List<Int>?,
    val id: Long?,
    val months: Int?,
    val priceTag: Int?,
    val vipSellLimitInfoListResp: VipSellLimitInfoListResp1?,
    val vipType: Int?,
    val pricePerDay: Float?
)

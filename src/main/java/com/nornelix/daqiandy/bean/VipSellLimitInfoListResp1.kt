/*
 * Purchase-limit data for one offer, linked back to it by vipSellId.
 */
package com.nornelix.daqiandy.bean

data class VipSellLimitInfoListResp1(
    val buyTimes: Int?,
    val id: Long?,
    val isLimited: Boolean?,
    val limitRatio: Int?,
    val price: Int?,
    val vipSellId: Long?,
)

/*
 * Nullable fields for one VIP sale offer; Java serialization requires the nested limit-info object
 * to be serializable when it is non-null.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipSellInfo(
    var goldCoinExchangePrice: Int?,
    var id: Long?,
    var days: Int?,
    var months: Int?,
    var pricePerDay: Float?,
    var priceTag: Int?,
    var supportGoldCoinExchange: Int?,
    var vipType: Int?,
    var vipSellLimitInfoListResp: VipSellLimitInfoListRespBean?
) : Serializable

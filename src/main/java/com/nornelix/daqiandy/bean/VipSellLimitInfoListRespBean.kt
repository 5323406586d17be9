/*
 * Mutable Serializable form of the limit data, with an added image field.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Its fields are var, so reassigning one changes equals and hashCode.
 */
data class VipSellLimitInfoListRespBean(
    var id: Long?,
    var image: String?,
    var vipSellId: Long?,
    var buyTimes: Int?,
    var price: Int?,
    var isLimited: Boolean?,
    var limitRatio: Int?,
) : Serializable

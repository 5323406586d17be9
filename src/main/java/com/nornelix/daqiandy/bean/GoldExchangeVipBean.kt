/*
 * One exchange option of amount, days and VIP type, all nullable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class GoldExchangeVipBean(
    var amount: Int?,
    var days: Int?,
    var vipType: Int?
) : Serializable

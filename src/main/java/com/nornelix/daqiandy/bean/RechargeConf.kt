/*
 * Read-only holder of four nullable Int recharge fields, compared by value.
 */
package com.nornelix.daqiandy.bean

data class RechargeConf(
    val give_gold: Int?,
    val gold: Int?,
    val key_id: Int?,
    val price: Int?
)

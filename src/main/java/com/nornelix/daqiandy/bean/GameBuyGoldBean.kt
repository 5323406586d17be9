/*
 * Holds one gold purchase order: order number, pay status and type, amount still due, prepay id,
 * recharge settings and user, all nullable.
 */
package com.nornelix.daqiandy.bean

data class GameBuyGoldBean(
    val complete: Int?,
    val completed_at: String?,
    val created_at: String?,
    val description: String?, // 商品描述的累计充值描述
    val openid: String?,
    val order_no: String?,
    val pay_status: Int?,
    val pay_type: String?,
    val payment: Int?, // 待支付金额
    val prepay_id: String?,
    val recharge_conf: RechargeConf?,
    val recharge_id: String?,
    val serverid: Int?,
    val uid: Int?
)

/*
 * Groups an order id with mid and txnToken strings; only orderId cannot be null.
 */
package com.nornelix.daqiandy.bean

data class BuyVipProBean(
    var mid: String?,
    var orderId: Int,
    var txnToken: String?
)

package com.nornelix.daqiandy.bean

/**
 * The server's state of one order that the app keeps locally.
 */
data class OrderStatusBean(
    var orderId: Long?,
    var status: Int?,
    var amount: Double?
)

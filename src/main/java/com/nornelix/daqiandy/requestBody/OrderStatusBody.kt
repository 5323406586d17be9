/*
 * Pairs a channel with order ids for an order status request; clientType defaults to 1.
 */
package com.nornelix.daqiandy.requestBody

data class OrderStatusBody(
    var channel:String,
    var orderIds: MutableList<Long>,
    var clientType: Int = 1
) {
}

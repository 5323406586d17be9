/*
 * A serializable channel string, integer client type and order id, none of them nullable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipPayOrderStatusBodyBean(
    var channel: String, var clientType: Int, var orderId: Long
) : Serializable

/*
 * A serializable pair of an integer status and a Long order id.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipPayOrderStatusBean(
    var status: Int, var orderId: Long
) : Serializable

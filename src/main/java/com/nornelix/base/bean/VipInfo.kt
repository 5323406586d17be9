package com.nornelix.base.bean

import java.io.Serializable

/**
 * A user's membership: its type (0 none, 1 VIP, higher types for the other plans), its state (0
 * active) and its end, in epoch milliseconds.
 */
data class VipInfo(
    var vipType: Int?,
    var status: Int?,
    var endDate: Long?
) : Serializable

/*
 * Carries a redeem-code result as days and vipType, both required Ints.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipRedeemCodeBean(
        var days: Int,
        var vipType: Int,
) : Serializable

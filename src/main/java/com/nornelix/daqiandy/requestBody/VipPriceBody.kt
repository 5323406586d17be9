/*
 * Groups optional guid, uid and channel values for a VIP price request, all null unless set.
 */
package com.nornelix.daqiandy.requestBody

data class VipPriceBody(
    var guid: String? = null,
    var uid: Long? = null,
    var channel: String? = null,
)

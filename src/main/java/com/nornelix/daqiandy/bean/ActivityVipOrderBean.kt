/*
 * Holds a payment order's id, provider type, payment URL and optional expiry.
 */
package com.nornelix.daqiandy.bean

data class ActivityVipOrderBean(
    var orderId: Int,
    var payProviderType: Int,
    var payUrl: String,
    var timeExpire: String?,
    var payId: String?,

)

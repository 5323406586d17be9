/*
 * Holds tip text lines plus amount and discount strings; only content2 cannot be null.
 */
package com.nornelix.daqiandy.bean

data class BuyVipTipContentBean(
    var content: String?,
    var content2: String,
    var amountInfo: String?,
    var line1: String?,
    var line2: String?,
    var discount: String?
)

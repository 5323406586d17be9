/*
 * Pairs vid with packageName to request a single detail record.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoLoginUserDetailBody(
    var vid: Long,
    var packageName: String,
)

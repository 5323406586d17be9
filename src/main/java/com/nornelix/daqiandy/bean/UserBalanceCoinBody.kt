/*
 * Carries channel and package name for a request; clientType defaults to 1 when omitted.
 */
package com.nornelix.daqiandy.bean

data class UserBalanceCoinBody(
    val channel: String,
    var clientType: Int = 1,
    var packageName: String
)

/*
 * Serializable body naming a channel and a package name, both required; clientType is 1 unless
 * given.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipPaymentChannelBodyBean(
    var channel: String,
    var clientType: Int = 1,
    var packageName: String,
) : Serializable

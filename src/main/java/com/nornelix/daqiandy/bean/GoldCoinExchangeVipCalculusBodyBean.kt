/*
 * Request body with channel, package name and device id; clientType defaults to 1.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class GoldCoinExchangeVipCalculusBodyBean(
    var channel: String,
    var clientType: Int = 1,
    var packageName: String,
    var deviceId: String
) : Serializable

/*
 * Groups a guid with carrier and network type strings, all required.
 */
package com.nornelix.daqiandy.requestBody

data class DomainTestBody(
    /**
     *设备号
     */
    var guid: String,
    /**
     *运营商
     */
    var isp: String,
    /**
     *网络类型
     */
    var networkType: String
)

/*
 * Pairs a required device id with a required package name.
 */
package com.nornelix.daqiandy.requestBody

data class DeviceListBody(
    /**
     * 设备号
     */
    var deviceId: String,

    /**
     *包名
     */
    var packageName: String
)

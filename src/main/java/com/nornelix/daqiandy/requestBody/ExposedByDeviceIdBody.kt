/*
 * Pairs a device id with a numeric video id; both are required.
 */
package com.nornelix.daqiandy.requestBody

data class ExposedByDeviceIdBody(
    /**
     * 设备号
     */
    var deviceId: String,
    /**
     * 视频ID
     */
    var vid: Long
)

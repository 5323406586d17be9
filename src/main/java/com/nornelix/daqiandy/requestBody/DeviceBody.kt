/*
 * Holds a device's numeric id and model, plus an optional current device id and guid.
 */
package com.nornelix.daqiandy.requestBody

data class DeviceBody(
    /**
     * 设备唯一标识
     */
    var did: Long,
    /**
     * 设备型号
     */
    var deviceModel: String,
    /**
     * 当前设备号
     */
    var currDeviceId: String?,
    /**
     * 当前 guid
     */
    var currGuid: String?
)

/*
 * Describes one device by model, name, type, did, last login time and isSelf value, each of which
 * may be null.
 */
package com.nornelix.daqiandy.bean

data class DeviceBean(
    var deviceModel: String?,
    var deviceName: String?,
    var deviceType: Int?,
    var did: Long?,
    var lastLoginTime: Long?,
    var  isSelf: Int?
)

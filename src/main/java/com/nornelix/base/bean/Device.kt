/*
 * Serializable record of one device: id, model, name, type code, last login time and mobile, all
 * nullable.
 */
package com.nornelix.base.bean

import java.io.Serializable

data class Device(

    var deviceId: String?,

    var deviceModel: String?,

    var deviceName: String?,

    var deviceType: Int?,

    /** 最后登录时间 */
    var lastLoginTime: String?,

    var mobile: String?
):Serializable

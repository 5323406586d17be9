/*
 * Carries the optional channel, user, VIP, license, app version and guid values, each defaulting
 * to null.
 */
package com.nornelix.daqiandy.bean

data class ContactUsH5InfoParams(
    var channel: String? = null, // 渠道
    var userId: String? = null,
    var isVip: Int? = null,// 是否VIP
    var userName: String? = null,// 用户名
    var licenseNumber: String? = null,
    var versionCode: Int? = null,// app versionCode
    var versionName: String? = null,// app versionName
    var guidId: String? = null,
)

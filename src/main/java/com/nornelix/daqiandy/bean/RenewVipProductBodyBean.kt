/*
 * Groups app, payment, product and device details for a VIP product purchase.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * payType defaults to -1 and idCard and realName default to null, so callers may leave them out;
 * movieId, vipEntryId and guid are nullable but must still be passed.
 */
data class RenewVipProductBodyBean(
    var appVersion: String,     //版本号
    var packageName: String,    //包名
    var payType: Int = -1,//支付类型
    var paymentChannelId: Int,  //支付渠道id
    var productId: Long,        //品类id
    var movieId: Long?,
    var vipEntryId: Int?,
    var deviceId: String,       //设备id
    var guid: String?,
    var idCard: String? = null,   //身份证号码
    var realName: String? = null,   //姓名
) : Serializable

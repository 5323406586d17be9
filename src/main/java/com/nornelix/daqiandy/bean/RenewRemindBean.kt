/*
 * Holds the renewal reminder settings; every field is nullable, so readers must handle a missing
 * value.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Implements Serializable so the whole object can be serialized.
 */
data class RenewRemindBean(
    var expireAfter: Int?,      //续费提醒剩余天数
    var months: Int?,           //会员自动包月月数
    var originalPrice: Int?,    //原价
    var remind: Boolean?,       //是否提醒,true-提醒,false-不提醒
    var renewPrice: Int?,       //优惠价格
    var unit: String?           //时间单位
) : Serializable

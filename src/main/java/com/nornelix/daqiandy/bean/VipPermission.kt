/*
 * Serializable permission record, every field nullable, adding description, name, a value with its
 * type, and an order.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipPermission(
    var desc: String?,
    var name: String?,
    var permissionsId: Int?,  //权益Id
    var vipType: Int?,    //vip类型
    var valueType: Int?,
    var permissionsValue: Int?,
    var order: Int?,
) : Serializable

/*
 * Four nullable, mutable fields: description, name, permission id and VIP type.
 */
package com.nornelix.daqiandy.bean

data class VipBenefitItemBean(
    var desc: String?, var name: String?, var permissionsId: Int?, var vipType: Int?
)

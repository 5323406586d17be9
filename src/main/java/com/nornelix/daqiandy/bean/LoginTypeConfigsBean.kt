/*
 * Pairs a login type code with its sort value, both nullable.
 */
package com.nornelix.daqiandy.bean

data class LoginTypeConfigsBean(
    var loginType: Int?,
    var sort: Int?
)

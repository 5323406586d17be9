/*
 * Holds nullable remaining and total seconds, an enabled flag and tryType.
 */
package com.nornelix.daqiandy.bean

data class VipTimeConfigBean(
    var enabled: Boolean?,
    var remainSeconds: Int?,
    var totalSeconds: Int?,
    var tryType: Int?,
)

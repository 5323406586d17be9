/*
 * Nullable, mutable record of config texts, an on/off flag, repeat-show hours and an update time.
 */
package com.nornelix.daqiandy.bean

data class VipPaySomeConfigListBean(
    var contentBig: String?,
    var contentSmall: String?,
    var content: String?,
    var id: Int?,
    var onOff: Boolean?,
    var repeatShowHours: Int?,
    var updatedTime: Long?
)

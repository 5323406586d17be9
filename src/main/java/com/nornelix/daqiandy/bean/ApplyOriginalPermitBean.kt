package com.nornelix.daqiandy.bean

/**
 * Every field is nullable, so any may be absent; status stays a raw Int.
 */
data class ApplyOriginalPermitBean(
    /** 邮箱 */
    var email: String?,
    /** id */
    var id: Long?,
    /** 手机号 */
    var mobile: String?,
    /** 国别码 */
    var mobileArea: String?,
    var status: Int?,
)

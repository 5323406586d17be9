/*
 * Attribution record nesting a KeyParamsBody; only clipString, deviceId and firstLoginTime may be
 * null.
 */
package com.nornelix.daqiandy.bean

data class InviteAttributionBody(
    var attributionType: Int,
    var bizCode: String,
    var clipString: String?,
    var deviceId: String?,
    var firstLoginTime: Long?,
    var guid: String,
    var keyParams: KeyParamsBody,
    var apkType: String,
)

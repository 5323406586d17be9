/*
 * Nullable login-request details; Serializable lets the object pass through Java serialization,
 * such as Intent extras.
 */
package com.nornelix.base.bean

import java.io.Serializable

data class PushOriginLoginBean(
    var applyId: Long?,
    var deviceName: String?,
    var account: String?,
    var uid: Long?,
    var accountType: Int?
) : Serializable

/*
 * Serializable wrapper around a nullable, mutable list of VIP permission entries.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class LocalVipPermissions(
    var vipPermissions: MutableList<VipPermission>?
) : Serializable

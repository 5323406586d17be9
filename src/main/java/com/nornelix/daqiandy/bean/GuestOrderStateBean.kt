/*
 * Three nullable Boolean order flags, each null unless the caller supplies it.
 */
package com.nornelix.daqiandy.bean

data class GuestOrderStateBean(
    var haAnonymousOrder: Boolean? = null,
    var hadOrder: Boolean? = null,
    var hasAnonymousSuccessOrder: Boolean? = null
)

/*
 * Carries a single download URL, which is null when none is given.
 */
package com.nornelix.daqiandy.bean

data class UpdatePhoneBean(
    var downloadUrl : String? = null
)

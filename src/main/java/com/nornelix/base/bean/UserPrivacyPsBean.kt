package com.nornelix.base.bean

/**
 * The privacy lock the user has set: its password and the highest content rating it lets through.
 */
data class UserPrivacyPsBean(
    var password: String?,
    var rating: Int?,
    /** 1 while the lock is on. */
    var status: Int? = null
)

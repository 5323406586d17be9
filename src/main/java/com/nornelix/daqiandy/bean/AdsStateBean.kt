package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Whether one ad position shows, its size, and the user-group rules that AdsConfig applies.
 */
data class AdsStateBean(
    var id: Int?,
    var enable: Boolean = false,
    var width: Int?,
    var height: Int?,
    var userGroupIds: ArrayList<Int>?,
    var groupConstraint: Int?,
    var noAdType: Int?,
    var jumpCount: Boolean = false
) : Serializable

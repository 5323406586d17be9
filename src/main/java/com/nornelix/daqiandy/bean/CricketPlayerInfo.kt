/*
 * A Serializable player record of id, logo and name, each of which may be null.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class CricketPlayerInfo(
    var id: Int?,
    var logo: String?,
    var name: String?
): Serializable

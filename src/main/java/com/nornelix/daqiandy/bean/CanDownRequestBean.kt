/*
 * Serializable data holder pairing optional episode and movie ids with access-time and user-group
 * values.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Both ids may be null; the other two fields are always set.
 */
data class CanDownRequestBean(
    var episodeId: String?,
    var movieId: String?,
    var firstAccessTime: Long,
    var isHitUserGroup: Boolean,
) : Serializable

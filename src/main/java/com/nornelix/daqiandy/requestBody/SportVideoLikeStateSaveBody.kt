/*
 * Mutable data holder pairing a target id and status; targetType defaults to 1.
 */
package com.nornelix.daqiandy.requestBody

data class SportVideoLikeStateSaveBody(
    var targetId: Long,
    var status: Int,
    var targetType: Int = 1,
)

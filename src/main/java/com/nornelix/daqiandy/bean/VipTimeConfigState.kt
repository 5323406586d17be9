/*
 * Holds nullable, mutable settings that all default to null, so an empty instance can be built and
 * filled later.
 */
package com.nornelix.daqiandy.bean

data class VipTimeConfigState(
    var enabled: Boolean? = null,
    var remainSeconds: Int? = null,
    var totalSeconds: Int? = null,
    var tryType: Int? = null,
    var triggerTimes: Int? = null,
    var filmDurationLimit: Int? = null,
    var count: Int? = null,
    var pictureUrl: String? = null
)

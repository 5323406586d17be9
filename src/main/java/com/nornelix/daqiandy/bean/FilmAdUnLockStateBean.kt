package com.nornelix.daqiandy.bean

/**
 * Only adEnable is non-null; leftCount and unlockTime may be null.
 */
data class FilmAdUnLockStateBean(
    var adEnable:Boolean,
    var leftCount: Int?,
    var unlockTime: Int?,
)

package com.nornelix.daqiandy.bean

/**
 * Only adEnable is non-null; leftCount and unlockTime may be null.
 */
data class FilmAdUnLockStateBean(
    var adEnable:Boolean,
    var leftCount: Int?,
    var unlockTime: Int?,
) {
    /** Unlocked by an ad: a null unlockTime counts as 0, not yet unlocked. */
    val isUnlocked: Boolean get() = (unlockTime ?: 0) > 0
}

package com.nornelix.daqiandy.ui.home

/**
 * The signed-in user's privacy-lock state as the home screen last read or set it.
 */
object CurrentUserState {
    var isPrivacyLockEnable: Int = 0
    var isNeedCheckPrivacyLock = false
    var lockScreenPassword: String? = null
    var lockScreenPatternType: Int = 0
}

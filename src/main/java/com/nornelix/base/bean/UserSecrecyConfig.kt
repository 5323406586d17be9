package com.nornelix.base.bean

/**
 * The user's privacy settings.
 */
data class UserSecrecyConfig(
    // 是否开启封面隐私模式，0是关闭，1是开启
    var userPrivacyLockStatus: Int?,
)

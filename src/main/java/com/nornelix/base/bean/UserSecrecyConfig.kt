package com.nornelix.base.bean

/**
 * The user's privacy settings.
 */
data class UserSecrecyConfig(
    // 是否开启封面隐私模式，0是关闭，1是开启
    var userPrivacyLockStatus: Int?,
    // Whether the personal page shows the watch history, the library and the liked films; 1 shows
    var watchHistoryPower: Int? = null,
    var movieLibraryPower: Int? = null,
    var likeMoviePower: Int? = null,
    // The content rating the user may watch; null does not filter
    var rating: Int? = null,
)

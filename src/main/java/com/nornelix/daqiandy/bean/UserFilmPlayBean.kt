package com.nornelix.daqiandy.bean

/**
 * 用户影片爱看的次数和彈出次数
 */
data class UserFilmPlayBean(
    var playCount: Int,
    var showDialogCount: Int,
    var isVipUser: Boolean
)

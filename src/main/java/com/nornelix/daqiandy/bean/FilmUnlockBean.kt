package com.nornelix.daqiandy.bean

/**
 * @ClassName FilmUnlockBean
 * @Description 影片解锁
 */
data class FilmUnlockBean(
    var status: Boolean? = null
)

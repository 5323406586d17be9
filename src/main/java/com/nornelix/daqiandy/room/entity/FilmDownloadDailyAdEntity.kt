/*
 * Serializable record pairing a film ID with a timestamp; uid defaults to 0.
 */
package com.nornelix.daqiandy.room.entity

import java.io.Serializable

data class FilmDownloadDailyAdEntity (
    var uid: Long = 0,
    var filmId: Long, // 影片ID
    var timeStamp: Long, // 日期时间戳

    ) : Serializable

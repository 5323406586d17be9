/*
 * Serializable record pairing a film ID with a timestamp; uid defaults to 0.
 */
package com.nornelix.daqiandy.room.entity

import java.io.Serializable

data class FilmResolutionDailyChangeAdEntity (
    var uid: Long = 0,
    var filmId: Long, // 影片ID
    var timeStamp: Long, // 时间戳

    ) : Serializable

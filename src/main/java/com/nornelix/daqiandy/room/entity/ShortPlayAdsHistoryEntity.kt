/*
 * Room row keyed only by uid: one movieId and optional episodeId per uid.
 */
package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ShortPlayAdsHistoryEntity(
    @PrimaryKey var uid: Long = 0,//uid
    var movieId: Long,//videoId
    var episodeId: Long? = null
)

package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Each row gets a generated id, so the same uid, movieId and eid may repeat.
 */
@Entity
data class PlayingShowRenewFlowViewEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var uid: Long = 0,//uid
    var movieId: Long = 0,//videoId
    var eid: Long = 0, //eid
):Serializable

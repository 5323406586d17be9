package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//创建播放表
@Entity
data class PlayerHistoryEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var uid: Long = 0,//uid
    var movieId: Long = 0,//videoId
    var eid: Long = 0, //eid
    var index:Int = 0,
    var playTime: Int,//播放进度
    var updateTime: Long,
    var movieName: String?,//videoName
    var totalTime: Int,//videoTotalTime
    var movieType: Int = 0,
    var languageId: Int = -1,
    val subtitleId: Int = -1,
    var resolution:Int = -1,
    var coverHorizontalImage: String? = null
):Serializable

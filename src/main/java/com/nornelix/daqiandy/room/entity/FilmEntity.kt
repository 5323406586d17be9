package com.nornelix.daqiandy.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room stores this in a table named FilmEntity, and the speed field is stored in the column
 * "_speed". Leave uid at 0 to let Room assign the id on insert. The List fields can only be stored
 * if a Room type converter is registered. Serializable lets a row be passed whole.
 */
@Entity
data class FilmEntity(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L,//自增主键 id
    var userId: Long,//用户登录 id
    var movieId: String,//剧 id
    var type: Int,//类型
    var total: Long,//总大小
    var downloadPosition: Long,//当前下载位置
    var title: String,//影片名称
    var publishTime: String,
    var totalNumber: Int,
    var size: Long?,
    var duration: Int,
    var countries: List<String>?,
    var tags: List<String>?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    val resolution: Int?,//清晰度

    @ColumnInfo(name = "_speed")
    var speed: String? = null, // 下载速度
    var episodeId: String, // 剧集 id
    val number: Int?, // 集数

    var taskId: String? = null,
    var localFileName: String,
    var localPath: String,
    var state: Int = 4, //下载状态 state
    var movieParentId: String? = null,
    var m3U8TaskId: Long? = null,
    var languageId: Long? = null,
    var groupTaskId: Long? = null,
    val abbreviate: String?,//语言编码
    val isDefault: Boolean?,//是否默认语言
    val existIndividualVideo: Boolean?,//是否有独立视频
    val languageName: String?,//语言名称

    var progressPosition: Int = 0, //播放进度
    var playingPosition: Long = 0L, //播放的位置  播放记录
    var downVideoUrl: String? = null, // 下载url
    var titleHasEncode: Boolean? = false, //标题 hasEncode
    var episodeName: String? = null,//集名称
    var seasonNumber: Int? = null, // 季数
    var memberLevel: Int? = null,//会员等级

) : Serializable

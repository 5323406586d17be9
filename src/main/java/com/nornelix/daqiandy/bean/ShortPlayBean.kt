/*
 * Holds one short-play episode's playback data and maps its censor status to an EntityCall source
 * type.
 */
package com.nornelix.daqiandy.bean

import sourcetype.EntityCall

data class ShortPlayBean(
    var censorStatus: String? = null,
    var movieId: Long? = null, // 电影id
    var episodeId: Long? = null, // 剧集id
    var playUrl: String? = null, // 短视频地址
    var coverUrl: String? = null, // 封面
    var expireTime: Long?, // 过期时间
    var uuid: String? = null, //uuid
    var position: Int = -1,
) {
    fun getSourceType(): EntityCall {
        // Only an exact "success" status yields TYPE_STS; null or any other status gives
        // TYPE_ERROR_NOT_SHOW.
        return if (STATUS_CENSOR_SUCCESS == censorStatus) {
            EntityCall.TYPE_STS
        } else {
            EntityCall.TYPE_ERROR_NOT_SHOW
        }
    }

    companion object {
        const val STATUS_CENSOR_SUCCESS = "success"
    }
}

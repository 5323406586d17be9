/*
 * Holds one video list entry with an optional movie, user and video part, a censor status and a
 * list position (-1 by default). getSourceType maps the status to a display type, and copyData
 * copies the parts field by field into the base module's short-video bean types.
 */
package com.nornelix.daqiandy.bean

import sourcetype.EntityCall
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.base.bean.ShortVideoTempBean
import com.nornelix.base.bean.ShortVideoUserTemp
import com.nornelix.base.bean.VideoInfoTemp

/**
 * 视频列表数据
 * */
data class VideoDataBean(
    var censorStatus: String? = null,

    var movieInfo: MovieInfo?,
    var user: User?,
    var videoInfo: VideoInfo?,

    var position: Int = -1

) {
    companion object {
        const val STATUS_CENSOR_SUCCESS = "success"
    }

    /**
     * Only an exact, case-sensitive match with "success" gives TYPE_STS. Null or any other status,
     * such as "pending", gives TYPE_ERROR_NOT_SHOW.
     */
    fun getSourceType(): EntityCall {
        if (STATUS_CENSOR_SUCCESS == censorStatus) {
            return EntityCall.TYPE_STS
        }
        return EntityCall.TYPE_ERROR_NOT_SHOW
    }

    fun copyData(): ShortVideoTempBean {
        // A null movieInfo leaves the keyword part null. Slots this bean does not fill get null.
        val todaySoon = movieInfo?.let {
            SearchKeyWord(
                null,
                it.mcountries,
                it.coverHorizontalImage,
                it.coverVerticalImage,
                it.mid,
                null,
                it.mpublishTime?.toLong(),
                it.score,
                it.mtags,
                it.mtitle,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
        // The user part is always built. When user is null, all four of its fields are null.
        val shortVideoUserTemp = ShortVideoUserTemp(user?.nickName,user?.uid,user?.userImg,user?.watched)
        // The 0 fallback applies only when videoInfo is null, because VideoInfo.isLike is
        // non-null. disLike and expireTime are not copied.
        val videoInfoTemp = VideoInfoTemp(videoInfo?.desc,
            videoInfo?.isLike ?: 0,
            videoInfo?.commentCount,
            videoInfo?.likes,
            videoInfo?.shareCount,
            videoInfo?.vid,
            videoInfo?.videoUrl,
            videoInfo?.coverUrl

        )


        // The first argument is always passed as null.
        return ShortVideoTempBean(null,todaySoon,shortVideoUserTemp,videoInfoTemp)
    }
}

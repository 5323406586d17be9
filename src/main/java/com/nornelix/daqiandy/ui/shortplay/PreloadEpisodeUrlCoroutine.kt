/*
 * Gives the player's preload the resolved play URL of the pending entry at nextPosition. When
 * nextMovieVideo is given, it also preloads the entry one position further on with that video's
 * URL and expiry. Nothing happens when pendingList is null.
 */
package com.nornelix.daqiandy.ui.shortplay

import app.logging2.AppHelper
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.VideoBean
import kotlin.jvm.internal.Ref

internal suspend fun ShortPlayViewModel.PreloadEpisodeUrlCoroutine(
    videoUrl: String,
    nextPosition: Ref.IntRef,
    state: ApiResult<VideoBean?>,
    nextMovieVideo: VideoBean?
) {
    AppHelper.logPlain("short===preLoadEpisodeUrl=======videoUrl==$videoUrl=====nextPosition=${nextPosition.element}")
    if (pendingList != null) {
        val shortPlayPosition = pendingList?.get(nextPosition.element)
        shortPlayPosition?.playUrl = videoUrl
        if (shortPlayPosition != null) {
            // state is read as a Success here, so it has to be one or the cast throws.
            shortPlayPosition.expireTime = (state as Success<VideoBean?>).data?.expireTime
        }
        // 设置 position 字段
        shortPlayPosition?.position = nextPosition.element
        // position is written before preload so the player receives the entry's index along with
        // its URL.
        dpPlayer.preload(shortPlayPosition)

        // 存在 nextMovieVideo 时同样处理下一集
        if (nextMovieVideo != null) {
            AppHelper.logPlain("short===preLoadEpisodeUrl=======nextMovieVideo==$nextMovieVideo")
            val nextMovieShortPlayPosition = pendingList?.get(nextPosition.element + 1)
            nextMovieShortPlayPosition?.playUrl = nextMovieVideo.videoUrl
            nextMovieShortPlayPosition?.expireTime = nextMovieVideo.expireTime
            nextMovieShortPlayPosition?.position = nextPosition.element + 1
            dpPlayer.preload(nextMovieShortPlayPosition)
        }
    }
}

/*
 * Applies a freshly fetched play URL to the selected episode and optionally preloads the next one.
 * The selected pendingList bean gets the URL, expiry and index. When the player's item at that
 * index has the same episodeId, that item is updated, a new token is stored for the player's key,
 * and playback is rebuilt at the seek bar position. Nothing runs when pendingList is null.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ShortPlayBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import app.logging2.AppHelper
import java.util.ArrayList
import java.util.UUID

suspend fun updateItemUrl(
    videoUrl: String,
    viewModel: ShortPlayViewModel,
    state: ApiResult<*>,
    nextEpisodeVideo: VideoBean?,
) {
    AppHelper.logPlain(
        "short===videoUrl==$videoUrl==mSparseArray==${viewModel.positionCache}===getEpisodeIndex()=${viewModel.selectedEpisode.index}"
    )

    viewModel.pendingList?.let { list ->

        val nextMovieBean = list[viewModel.selectedEpisode.index].apply {
            playUrl = videoUrl
            // 重新设置缓存时间
            expireTime =
                ((state as Success<*>).data as VideoBean?)?.expireTime
            position = viewModel.selectedEpisode.index
        }

        val currentPlayer = viewModel.dpPlayer
        val playList: ArrayList<ShortPlayBean> = currentPlayer.items

        // 先检查是否存在
        if (nextMovieBean.position >= 0 && nextMovieBean.position < playList.size && playList.isNotEmpty()) {
            val currentBean = playList[nextMovieBean.position]
            val isBeanEquals = currentBean.episodeId == nextMovieBean.episodeId
            AppHelper.logInfoTagged("short===updateItemUrl===equals=$isBeanEquals==bean==${nextMovieBean.toString()}")
            // A mismatched episode leaves the player untouched, but the next-episode step below
            // still runs.
            if (isBeanEquals) {
                currentBean.apply {
                    playUrl = nextMovieBean.playUrl
                    expireTime = nextMovieBean.expireTime
                }

                // 为当前 key 生成新的 token
                val token = UUID.randomUUID().toString()
                nextMovieBean.playUrl
                // Replaces any token previously stored under this key.
                currentPlayer.tokenMap.put(currentPlayer.key, token)
                // Only a live, unreleased player is restarted: its flags are reset, a media source
                // is rebuilt from the new URL, and it is prepared, seeked to the seek bar's
                // progress and played.
                if (!currentPlayer.isReleased && currentPlayer.aliyunPlayer != null) {
                    currentPlayer.isLoaded = false
                    currentPlayer.isPaused = false
                    val aliyunVidSource = MediaItem.fromUri(Uri.parse(nextMovieBean.playUrl))
                    val urlSource =
                        DefaultMediaSourceFactory(AliyunListPlayerShortView.dataSourceFactory(currentPlayer.context)).createMediaSource(aliyunVidSource)
                    currentPlayer.aliyunPlayer?.setMediaSource(urlSource)
                    currentPlayer.aliyunPlayer?.prepare()
                    currentPlayer.aliyunPlayer?.seekTo(
                        currentPlayer.seekBar.progress.toLong()
                    )
                    currentPlayer.aliyunPlayer?.play()
                }
            }
        }

        nextEpisodeVideo?.run {
            // 预先写入下一集的播放数据
            AppHelper.logPlain("short===nextMovieVideo==${nextEpisodeVideo}")
            viewModel.pendingList?.let { list ->
                list[viewModel.selectedEpisode.index + 1].apply {
                    playUrl = nextEpisodeVideo.videoUrl
                    expireTime =
                        nextEpisodeVideo.expireTime
                    position = viewModel.selectedEpisode.index + 1
                }
            }
            // Hands the just-filled next-episode bean to the player's updateItem.
            currentPlayer.updateItem(viewModel.pendingList?.get(viewModel.selectedEpisode.index + 1))
        }
    }
}

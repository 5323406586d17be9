/*
 * Loads the stored subtitle rows for a film or an episode and replaces the view model's subtitles
 * with the rows whose file reports available bytes. It then passes the fetched list to
 * SelectSubtitleCoroutine on the main dispatcher.
 */
package com.nornelix.daqiandy.ui.localplay

import android.content.Context
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.utils.CommonUtils
import app.dispatch.AppHelpers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocalPlayViewModel.loadSubtitlesCoroutine2(
    type: Int,
    context: Context,
    uid: Long,
    movieId: String,
    episodeId: String?
) {
    // 根据资源类型获取字幕列表
    val roomSubtitles: List<SubtitleEntity>? = when (type) {
        // Type 2 uses the film lookup; any other type uses the episode lookup, where a null
        // episodeId becomes an empty string.
        2 -> DownloadRepository
            .getFilmSubtitles(context, uid, movieId)

        else -> DownloadRepository
            .getEpisodeSubtitles2(context, uid, movieId, episodeId ?: "")
    }
    // A null result leaves the current subtitles untouched and skips the main-thread step.
    roomSubtitles?.apply {
        // 清空当前字幕列表并添加过滤后的有效字幕
        subtitles.clear()
        subtitles.addAll(
            filter {
                // The null check runs first, so the !! on url cannot throw here.
                it.url != null && CommonUtils.getFileAvailableBytes(File(it.url!!)) > 0
            }
        )
        AppHelpers.logIntMessage(subtitles.size, "subtitles===size==")
        // 切换回主线程执行 UI 相关更新
        withContext(Dispatchers.Main) {
            // Here this is the fetched list, not the filtered subtitles; the result of invoking
            // SelectSubtitleCoroutine is then called with that list.
            SelectSubtitleCoroutine(this@loadSubtitlesCoroutine2)()(this)
        }
    }
}

/*
 * Removes one downloaded film or episode for the logged-in user. It looks up the stored row for
 * the incoming entity, then cancels and deletes its subtitles, deletes the film row, clears its
 * local directory, and finally posts a delete event on the main thread. The steps run in a fixed
 * order inside one suspend call, so an exception from cancelling the subtitle group stops every
 * later step.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Context
import app.store.UserSession
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.DaoLongArgDispatcher
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除一条下载记录。
 *
 * ### 业务
 * 1. 查库定位真实对象（type=2 按 movieId 查，其余按 episodeId 查 filmEntity 表），查不到则结束
 * 2. 查字幕 → 有 groupTaskId 时先执行 `"cancel_subtitle_group"` → 删字幕
 * 3. 删影视记录 → `CommonUtils.clearDirectory(localPath)` 清目录
 * 4. 在主线程发 `"download_task_delete"` 事件
 */
class DeleteDownloadCoroutine(
    private val viewModel: DownloadViewModel,
    private val incoming: FilmEntity,
    private val appCtx: Context,
) {

    /**
     * Returns without deleting anything when the user is not logged in or no session user exists.
     */
    suspend operator fun invoke() {
        // ── 0. 登录 ──────────────────────────────
        if (!viewModel.isLogin()) {
            return
        }
        val user = UserSession.getCurrentUser() ?: return

        // ── 1. 查库定位真实对象 ─
        val existing = if (incoming.type == 2) {
            viewModel.repository.queryFilm(appCtx, user.uid, incoming.movieId)
        } else {
            AppDatabase.getInstance(appCtx).filmEntityDao()
                .queryEpisode(user.uid, incoming.episodeId)
        }
        if (existing == null) return

        // ── 2. 字幕删除 ─
        val subtitleList = if (existing.type != 2) {
            viewModel.repository.getEpisodeSubtitles2(
                appCtx, existing.userId, existing.movieId, existing.episodeId
            )
        } else {
            viewModel.repository.getFilmSubtitles(
                appCtx, existing.userId, existing.movieId
            )
        }
        if (!subtitleList.isNullOrEmpty()) {
            // 按第一条字幕的任务组 id 取消字幕组任务，失败时抛出
            subtitleList.first().groupTaskId?.let { groupTaskId ->
                AriaManagerHelper.execute(
                    appCtx,
                    "cancel_subtitle_group",
                    DaoLongArgDispatcher(
                        groupTaskId.toLong(),
                        15
                    ),
                ).getOrThrow()
            }
            // 删除字幕及其数据库记录
            viewModel.repository.deleteSubtitles2(appCtx, subtitleList)
        }

        // ── 3. 数据库删除 ─
        viewModel.repository.deleteFilm2(appCtx, existing)

        // ── 4. 清物理目录 ─
        CommonUtils.clearDirectory(existing.localPath)

        // ── 5. 发 LiveEventBus 事件 ─
        withContext(Dispatchers.Main) {
            // Runs on Dispatchers.Main only after the row is deleted and clearDirectory has
            // returned.
            PostDeleteEventCoroutine(existing).run()
        }
    }
}

/*
 * Prechecks an incoming film before it is received, returning a message to show or null when it
 * may go ahead. It checks login, then, unless overwriting is allowed, whether the row is already
 * stored, then whether free external storage covers unfinished tasks, the new item and a margin.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Context
import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

/**
 * 接收影视前的预检：登录、是否已下载、存储空间是否足够。
 *
 * 返回需要提示的文案；检查通过时返回 null。
 * - type=2 按 movieId 查，否则按 episodeId 查 filmEntity 表
 * - 存储检查额外冗余 64MB
 */
class FilmByIdContinuation(
    private val viewModel: DownloadViewModel,
    private val appCtx: Context,
    private val allowOverwriteExisting: Boolean,
    private val incoming: FilmEntity,
) {

    suspend operator fun invoke(): String? {
        // ── 1. 登录 ──────────────────────────────
        if (!viewModel.isLogin()) {
            return appCtx.getString(R.string.download_login_tip)
        }
        val user = UserSession.getCurrentUser()
            ?: return appCtx.getString(R.string.download_login_tip)

        // ── 2. 已下载判断 ────────────────────────
        if (!allowOverwriteExisting) {
            // Non-type-2 items are looked up by episodeId and type 2 by movieId, the same lookup
            // used when deleting.
            val existing = if (incoming.type != 2) {
                AppDatabase.getInstance(appCtx).filmEntityDao()
                    .queryEpisode(user.uid, incoming.episodeId)
            } else {
                viewModel.repository.queryFilm(appCtx, user.uid, incoming.movieId)
            }
            if (existing != null) {
                return appCtx.getString(R.string.video_already_exists)
            }
        }

        // ── 3. 存储空间预检 ──────────────────────
        val totalStorage = CommonUtils.getTotalExternalStorage()
        if (totalStorage == 0L) return null // 总容量为 0 时跳过检查

        val availableStorage = CommonUtils.getAvailableExternalStorage()

        // reservedBytes：当前用户 state != 0 的任务大小合计（total 优先，其次 size）
        val allFilm = AppDatabase.getInstance(AppContextHelper.getApp())
            .filmEntityDao().getAllFilm()
        // For the user's rows with a state other than 0, this adds total if it is positive, else
        // size if positive, else 0; a null list gives 0. For example, total 300 plus size 5 gives
        // 305.
        val reservedBytes = (allFilm ?: emptyList())
            .filter { it.state != 0 && it.userId == user.uid }
            .sumOf {
                when {
                    it.total > 0 -> it.total
                    (it.size ?: 0L) > 0 -> it.size ?: 0L
                    else -> 0L
                }
            }

        // needIncoming：传入 total 的 2 倍；
        //   若传入 total<=0 则按 size*2MB，size 不可用时按 512MB
        val needIncoming = when {
            // Example: total 0 and size 100 need 100 * 2 * 1024 * 1024 = 209,715,200; total
            // 1,000,000 needs 2,000,000.
            incoming.total > 0 -> incoming.total * 2
            (incoming.size ?: 0L) > 0 -> (incoming.size ?: 0L) * 2 * 1024 * 1024
            else -> 512L * 1024 * 1024
        }

        // 冗余 64MB
        val riskMargin = 64L * 1024 * 1024

        // Example: 1,000,000,000 - 305 - 209,715,200 - 67,108,864 = 723,175,631, so the check
        // passes; a result of zero or less returns the insufficient-storage message.
        val free = availableStorage - reservedBytes - needIncoming - riskMargin
        val builder = StringBuilder("precheckBluetoothReceive room: available = ")
        builder.append(availableStorage).append(" reservedBytes = ").append(reservedBytes)
            .append("  needIncoming = ").append(needIncoming + riskMargin).append(" free = ")
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log(builder, free)

        if (free <= 0) {
            return appCtx.getString(R.string.bluetooth_receive_insufficient_storage)
        }
        return null
    }
}

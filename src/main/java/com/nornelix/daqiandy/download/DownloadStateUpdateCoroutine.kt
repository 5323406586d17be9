/*
 * Applies one Aria download update to the stored film row, its notification and the event bus. It
 * finds the film by path and the notification through the path's task index. It then picks the
 * title and progress text by state code, saves the row, and finally re-posts the notification and
 * a download_task event. The finished, failed and paused states also end the task on the main
 * thread.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppHelper
import app.dispatch.TitleDecoder
import app.camera3.ByteRateFormatter

internal suspend fun DownloadService.downloadStateUpdateCoroutine(
    downloadState: DownloadInfo,
    state: Int,
    isManualClick: Boolean
) {
    val film1Dao = AppDatabase.getInstance(AppContextHelper.getApp()).filmEntityDao()
    // With no stored film for this path, there is nothing to update, notify or post.
    val filmEntity = film1Dao.getFilm1(downloadState.path) ?: return
    // A null path or an unindexed task leaves both the id and the builder null, so every
    // notification call below is skipped.
    val idNot1 = downloadState.path?.let { taskIdIndex[it] }
    var fNotification = idNot1?.let { notificationBuilders[it] }
    // When Aria reports no positive size, the stored size is used instead, or 0 when that is null.
    if (downloadState.totalSize > 0) {
        filmEntity.total = downloadState.totalSize
    } else {
        filmEntity.total = filmEntity.size ?: 0L
    }
    var title = if (filmEntity.titleHasEncode == true) {
        TitleDecoder.decode(filmEntity.title)
    } else {
        filmEntity.title
    }
    // The formatted episode number is appended only for types 1, 5 or 6, and only when both
    // totalNumber and number are positive.
    if (filmEntity.type != 2 &&
        filmEntity.totalNumber > 0 &&
        (filmEntity.number ?: 0) > 0 &&
        (filmEntity.type == 1 ||
                filmEntity.type == 5 ||
                filmEntity.type == 6)
    ) {
        title = StringUtil.concat3(
            title, " ",
            String.format(getString(R.string.detail_film_number), filmEntity.number)
        )
    }
    fNotification?.setContentTitle(title)
    // State codes are 0 finished, 1 failed and 3 paused; any other code is an in-progress update,
    // stored as state 2, or as 4 after a manual click.
    when (state) {
        // finished
        0 -> {
            fNotification?.setProgress(100, 100, false)
            fNotification?.setContentText(getString(R.string.download_service_finish))
            fNotification?.setAutoCancel(true)
            // Foreground removal runs on the main thread before the row is saved as finished.
            withContext(Dispatchers.Main) {
                stopForegroundCompat()
            }
            filmEntity.state = 0
            film1Dao.update(filmEntity)
            LiveEventBus
                .get<FilmEntity>("download_task_finish")
                .post(filmEntity)
            filmEntity.taskId?.let {
                withContext(Dispatchers.Main) {
                    serviceTaskCoroutine(it)
                }
            }
            AppHelper.putBooleanValue(ConfigKeys.mmkv, ConfigKeys.downloadFlagKey, true)
        }

        // failed
        1 -> {
            fNotification?.setProgress(100, downloadState.percent, false)
            fNotification?.setContentText(getString(R.string.download_service_fail))
            filmEntity.state = 1
            // Unlike the finished case, this stops the whole service, and it does so before the
            // failed row is saved.
            withContext(Dispatchers.Main) {
                stopServiceAndForeground()
            }
            film1Dao.update(filmEntity)
            filmEntity.taskId?.let {
                withContext(Dispatchers.Main) {
                    serviceTaskCoroutine(it)
                }
            }
        }

        // paused
        3 -> {
            fNotification?.setProgress(100, downloadState.percent, false)
            fNotification?.setContentText(getString(R.string.download_service_pause))
            filmEntity.state = 3
            film1Dao.update(filmEntity)
            // The let guard keeps the taskId!! inside filmTaskCoroutine from throwing.
            filmEntity.taskId?.let {
                withContext(Dispatchers.Main) {
                    filmTaskCoroutine(filmEntity)
                }
            }
        }

        else -> {
            fNotification?.setProgress(100, downloadState.percent, false)
            filmEntity.downloadPosition = downloadState.percent.toLong()
            val title_d = DecimalFormat("###.0")
            // For example, lastUpdate 2621440 gives speed 2560 and speed_m 2.5, shown as 2.5MB/s;
            // 1536 gives 1.5KB/s; anything under 1024 goes to ByteRateFormatter.
            val speed: Float = downloadState.lastUpdate / 1024.0f
            val speed_m = speed / 1024.0f
            if (speed_m >= 1.0) {
                val speedText = title_d.format(speed_m)
                filmEntity.speed = "${speedText}MB/s"
            } else if (speed >= 1.0) {
                val speedText = title_d.format(downloadState.lastUpdate / 1024.0)
                filmEntity.speed = "${speedText}KB/s"
            } else {
                filmEntity.speed =
                    ByteRateFormatter.format(downloadState.lastUpdate, "B/s")
            }
            // A manual click shows the waiting text and state 4 in place of the percentage.
            if (isManualClick) {
                fNotification?.setContentText(getString(R.string.download_item_waiting))
                filmEntity.state = 4
            } else {
                fNotification?.setContentText(
                    String.format(getString(R.string.download_service_progress), downloadState.percent)
                )
                filmEntity.state = 2
            }
            film1Dao.update(filmEntity)
        }
    }
    // The manager is looked up with the same id that serves as the notification id, so both maps
    // must share the same keys.
    if (idNot1 != null) {
        val manager = notificationManagers[idNot1]
        manager?.notify(idNot1, fNotification?.build())
    }
    AppHelper.logDebugXLog("DownloadFragment DownloadFragment DOWNLOAD_TAS222  == ${filmEntity.state}")
    // This is posted on every path that found a film, after the row and the notification are
    // updated.
    LiveEventBus
        .get<FilmEntity>("download_task")
        .post(filmEntity)
}

/*
 * Removes one downloaded film entry. If the task is in state 2 it stops the service task first,
 * then cancels the subtitle group download, deletes the subtitle and film records, posts the
 * entity on the event bus and clears its local directory. Items with no film entity are ignored,
 * and deleteDownload is the public entry point.
 */
package com.nornelix.daqiandy.ui.episode

import android.content.Context
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.utils.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Extension function
private suspend fun EpisodeDownloadViewModel.deleteFilmTask(item: MultipleDownloadItem, context: Context) {
    val filmEntity = item.filmEntity
    if (filmEntity != null) {
        if (filmEntity.state == 2) {
            val taskId = filmEntity.taskId
            if (taskId != null) {
                DownloadServiceLauncher.stopTask2(context, taskId)
            }
        }
        // Type 2 looks up subtitles by movie alone; any other type also passes the episode id.
        val mSubtitlesArr = if (filmEntity.type == 2) {
            getRepository().getFilmSubtitles(context, filmEntity.userId, filmEntity.movieId)
        } else {
            getRepository().getEpisodeSubtitles2(context, filmEntity.userId, filmEntity.movieId, filmEntity.episodeId)
        }
        if (!mSubtitlesArr.isNullOrEmpty()) {
            // Only the first subtitle's groupTaskId is cancelled; a null id skips cancelling but
            // still deletes the subtitle records.
            val groupId = mSubtitlesArr[0].groupTaskId?.toLong()
            if (groupId != null) {
                // getOrThrow rethrows a failed cancel, which stops the rest of the deletion.
                AriaManagerHelper.runWhenRegistered(this@deleteFilmTask, "cancel_subtitle_group") { receiver ->
                    receiver.loadGroup(groupId).cancel(true)
                }.getOrThrow()
            }
            getRepository().deleteSubtitles2(context, mSubtitlesArr)
        }
        getRepository().deleteFilm2(context, filmEntity)
        // The post runs on the main dispatcher, and the directory is cleared after it returns.
        withContext(Dispatchers.Main) {
            LiveEventBus.get<Any>("download_task_delete").post(filmEntity)
        }
        CommonUtils.clearDirectory(filmEntity.localPath)
    }
}

suspend fun EpisodeDownloadViewModel.deleteDownload(context: Context, item: MultipleDownloadItem) = deleteFilmTask(item, context)

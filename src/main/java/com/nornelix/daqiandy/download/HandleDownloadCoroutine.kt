/*
 * Starts the download for one film. Names ending in .ts or .m3u8 are handed to the service's m3u8
 * download. Any other name becomes a FileDownloadTask, which is submitted to the AdDownloader
 * thread pool. The service's runningTasks and urlsByTask maps are shared state keyed by task id.
 * They decide whether a task is already running, and a new task is recorded in both. If some task
 * already has the same URL, a downloading state is reported to the listener's DownloadService
 * target instead.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import app.dispatch.AppHelpers
import java.io.File
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref

class HandleDownloadCoroutine(
    private val entity: Ref.ObjectRef<FilmEntity>,
    private val service: DownloadService,
    private val downloadUrl: String?,
    private val subtitles: List<MovieResult.Subtitle>
) {

    suspend operator fun invoke() {
        if (entity.element.localFileName.endsWith(".ts") ||
            entity.element.localFileName.endsWith(".m3u8")) {
            service.downloadM3u8(entity.element, downloadUrl, subtitles)
        } else {
            val currentEntity = entity.element
            val finalUrl = downloadUrl
            val canTask = service.runningTasks
            val listener = service.taskListener
            val urlThread = service.urlsByTask

            // When titleHasEncode is true, the stored name is used as is. When it is false or
            // null, CommonUtils first replaces illegal file characters.
            val filePath = if (currentEntity.titleHasEncode == true) {
                AppHelpers.concatPair(currentEntity.localPath, currentEntity.localFileName)
            } else {
                AppHelpers.concatPair(currentEntity.localPath, CommonUtils.replaceIllegalFileChars(currentEntity.localFileName)!!)
            }

            // This is checked against every recorded URL, so a match under any task id counts as
            // already downloading.
            val isDownloading = urlThread.containsValue(finalUrl)
            val taskId = currentEntity.taskId!!
            // The existing task is stopped whenever its recorded URL differs from finalUrl,
            // including when no URL is recorded for this id at all.
            if (urlThread[taskId] != finalUrl) service.stopTask(taskId)

            if (isDownloading) {
                AppHelper.logDebugXLogPair("DownloadService", "onHandleIntent: downloading")
                val downloadInfo = DownloadInfo().apply {
                    state = 2
                    setTitle(service.getString(R.string.download_service_downloading))
                    path = currentEntity.taskId.toString()
                }
                (listener.target as DownloadService).updateDownloadState(
                    downloadInfo,
                    2,
                    false
                )
                // Returning here reports state 2 to the listener and does not submit a second task
                // for the same URL.
                return
            }

            // A null URL skips task creation entirely, with no state report.
            if (finalUrl != null) {
                AppHelper.logDebugXLogPair("DownloadService", "entity.taskId====${currentEntity.taskId}")
                // At most one Future is kept per taskId, so a second call with the same id does
                // not resubmit.
                if (!canTask.containsKey(taskId)) {
                    // The target directory is created before submitting, so the task has a folder
                    // to write into.
                    val downloadTask = File(currentEntity.localPath)
                    if (!downloadTask.exists()) {
                        downloadTask.mkdirs()
                    }
                    val task = FileDownloadTask().apply {
                        this.filePath = filePath
                        this.url = finalUrl
                        this.taskId = taskId
                        this.listener = listener
                        AppHelper.logDebugXLogPair("DownloadService", "onHandleIntent: $taskId")
                    }
                    val taskDownloadTask = (AdDownloader.getInstance()!!.target as ThreadPoolExecutor).submit(task) // 使用自定义线程池
                    // Recording the Future and the URL here is what the checks at the top of the
                    // next call read.
                    canTask[taskId] = taskDownloadTask
                    urlThread[taskId] = finalUrl
                }
            }
        }
    }
}

/*
 * Restarts the download task with the given id.
 */
package com.nornelix.daqiandy.download

suspend fun DownloadService.restartDownload(taskId: String) {
    restartTask(taskId)
}

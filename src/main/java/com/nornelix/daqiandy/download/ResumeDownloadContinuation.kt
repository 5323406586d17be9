/*
 * Retries a download after five seconds by counting the attempt and restarting it from the stored
 * film record.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun DownloadService.resumeDownload(taskId: String, number: Ref.IntRef) {
    delay(5000L)
    // The counter is shared through the Ref, so every retry for the same task adds one. The new
    // count is stored in taskRetryCounts.
    number.element = number.element + 1
    taskRetryCounts[taskId] = number.element
    val app = AppContextHelper.getApp()
    val filmEntity = AppDatabase.getInstance(app).filmEntityDao().getFilm1(taskId)
    // If no film row exists for the id, the attempt is counted but nothing is restarted.
    if (filmEntity != null) {
        val downVideoUrl = filmEntity.downVideoUrl
        startEntityDownload(filmEntity, downVideoUrl, true)
    }
}

/*
 * Starts or controls DownloadService by sending it intents through
 * ContextCompat.startForegroundService, and the service tells requests apart by the extras set
 * here. Each call logs its request before sending it.
 */
package com.nornelix.daqiandy.download

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.main.MainActivity
import app.logging2.AppHelper
import java.io.Serializable

object DownloadServiceLauncher {

    fun stopTask2(context: Context, taskKey: String?) {
        val intent = Intent(context, DownloadService::class.java)
        // Sets stop to true and names the task to stop in stop_task; the key may be null.
        intent.putExtra("stop_task", taskKey)
        intent.putExtra("stop", true)
        AppHelper.logDebugXLogPair("DownloadService", " server stopTask(${context} ${taskKey} )")
        ContextCompat.startForegroundService(context, intent)
    }

    /** Stops one task, as the episode download screen calls it. */
    fun stopTask(context: Context, taskKey: String?) = stopTask2(context, taskKey)


    fun stopDownloadService(activity: MainActivity) {
        val intent = Intent(activity, DownloadService::class.java)
        // stop_myself asks the service to end itself as a whole rather than a single task.
        intent.putExtra("stop_myself", true)
        AppHelper.logDebugXLogPair("DownloadService", " stopMyself")
        ContextCompat.startForegroundService(activity, intent)
    }



    fun startDownload(context: Context, downloadUrl: String?, entity: FilmEntity, subtitles: List<*>?) {
        val requestIntent = Intent(context, DownloadService::class.java).apply {
            putExtra("downloadUrl", downloadUrl)
            putExtra("entity", entity)
            // Subtitles are attached only when the list is non-empty, and the list must be
            // Serializable or the cast fails.
            if (subtitles?.isNotEmpty() == true) {
                putExtra("subtitles", subtitles as Serializable)
            }
        }
        AppHelper.logDebugXLogPair("DownloadService", " server start(${context} ${downloadUrl} ${entity.taskId} )")
        ContextCompat.startForegroundService(context, requestIntent)
    }

}

/*
 * Turns an Aria running-task event into a DownloadInfo and passes it to updateDownloadState.
 */
package com.nornelix.daqiandy.download

import app.logging2.AppHelper
import com.arialyy.aria.core.task.DownloadTask

fun DownloadService.onTaskRunning(task: DownloadTask) {

    AppHelper.logPlain("m3u8 void running, p = ${task.percent}, speed  = ${task.speed}")
    val taskInfo = DownloadInfo()
    taskInfo.lastUpdate = task.speed
    taskInfo.percent = task.percent
    var path = ""

    // The path is found by matching the task's entity id against the values of taskEntityIds. If
    // no entry matches, the path stays empty.
    for ((key, value) in taskEntityIds) {
        if (value == task.downloadEntity?.id) {
            path = key
            // Never report a lower progress than the one already recorded
            taskProgress[key]?.let { lastMax ->
                if (lastMax >= task.percent) {
                    taskInfo.percent = lastMax.toInt()
                }
            }
        }
    }
    taskInfo.path = path
    AppHelper.logDebugXLogPair("DownloadService", " onTaskRunning taskId===" + path)
    AppHelper.logDebugXLog("DownloadFragment onTaskRunning taskId===" + path)

    updateDownloadState(taskInfo, 2, false)
}

/*
 * Forwards the given task id straight to the service's handleTaskEnded.
 */
package com.nornelix.daqiandy.download

internal suspend fun DownloadService.serviceTaskCoroutine(taskId: String) {
    handleTaskEnded(taskId)
}

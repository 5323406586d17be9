/*
 * Asks the download service to remove the task with the given id.
 */
package com.nornelix.daqiandy.download

class TaskActionCoroutine(
    private val service: DownloadService,
    private val taskId: String
) {

    suspend operator fun invoke() {
        service.removeTask(taskId)
    }
}

/*
 * Runs AriaManagerHelper registration under "stop_all_tasks" with an empty block, then stops the
 * service task keyed by the group task.
 */
package com.nornelix.daqiandy.download

import com.arialyy.aria.core.task.DownloadGroupTask

class StopAllTasksCoroutine(
    private val service: DownloadService,
    private val task: DownloadGroupTask,
) {
    suspend operator fun invoke() {
        AriaManagerHelper.registerAndRun(service, "stop_all_tasks") { }
        service.stopTask(task.key)
    }
}

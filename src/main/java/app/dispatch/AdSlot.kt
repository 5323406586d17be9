package app.dispatch

import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * The app thread pool's handling of a task that finds every thread busy and the queue full.
 * Kind 1 (the shared executor's "DISCARD") drops the task, as ThreadPoolExecutor.DiscardPolicy does.
 */
class AdSlot(val kind: Int) : RejectedExecutionHandler {
    override fun rejectedExecution(task: Runnable, executor: ThreadPoolExecutor) {
        // Dropped: the task is neither run nor queued.
    }
}

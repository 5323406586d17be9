/*
 * Runs the prepare step of a background log upload. Under a shared lock it checks that the command
 * id in its input still names the active task and that the task is in PREPARING. It then packages
 * the logs into a ZIP and advances the stored state through reducers passed to updateState.
 * Failures go to handleFailure, which decides between a WorkManager retry and a final failure.
 */
package com.nornelix.daqiandy.logupload

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging2.AppHelper
import app.logupload.CommandStateReducer
import app.logupload.FailureStateTransform
import app.logupload.LogUploadManager2
import app.logupload.LogUploadUtils
import app.errors.describe
import app.support2.AppUtils
import com.nornelix.daqiandy.room.UploadStateReducer
import kotlin.jvm.internal.Ref

/**
 * WorkManager 后台日志上传的准备阶段 Worker，负责打包 ZIP。
 */
class LogPrepareWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : Worker(appContext, workerParameters) {

    override fun doWork(): Result {
        // 与其他持有同一把锁的任务串行执行
        synchronized(LogUploadUtils.LOCK) {
            // A missing id cannot be fixed by running again, so the job returns failure, not
            // retry.
            val taskId = inputData.getString("command_id")
            if (taskId == null) {
                AppHelper.logError("[ClientLogUpload] taskId=- step=prepare result=failed reason=missing_task_id")
                return Result.failure()
            }

            AppHelper.logInfoTagged("[ClientLogUpload] taskId=$taskId step=prepare result=start 准备Worker开始执行")
            val store = LogUploadManager2()
            val state = synchronized(LogUploadManager2.lock) { store.loadState() }
            val task = state.activeTask
                ?.takeIf { it.command.commandId == taskId }
                ?: run {
                    AppHelper.logWarn(
                        "[ClientLogUpload] taskId=$taskId step=prepare result=skipped 任务已结束或被替换"
                    )
                    return Result.success()
                }

            if (task.stage != UploadStage.PREPARING) {
                AppHelper.logWarn(
                    "[ClientLogUpload] taskId=$taskId step=prepare result=skipped stage=${task.stage} 无需重复准备"
                )
                return Result.success()
            }

            // Attempts are capped at 5. At attemptCount 5 the last failure is copied with
            // retryable false, or attempts_exhausted is created, so handleFailure takes the final
            // branch.
            if (task.attemptCount >= 5) {
                val failure = task.lastFailure?.copy(retryable = false)
                    ?: LogUploadFailure("attempts_exhausted", false, "prepare")
                return handleFailure(store, taskId, failure)
            }

            // The task is checked again in the state that updateState returns, and nothing is
            // packaged if the active task no longer has this command id.
            val activeTask = store.updateState(
                UploadStateReducer(taskId, 4)
            ).activeTask
                ?.takeIf { it.command.commandId == taskId }

            if (activeTask == null) {
                return Result.success()
            }

            try {
                AppHelper.logInfoTagged(
                    "[ClientLogUpload] taskId=$taskId step=prepare result=attempt attempt=${activeTask.attemptCount}/5"
                )
                val manager = LogUploadManager2(applicationContext)
                manager.packageLogs(taskId)
                // The stored stage moves on only after packageLogs returns without throwing.
                store.updateState(UploadStateReducer(taskId, 5))
                AppHelper.logInfoTagged(
                    "[ClientLogUpload] taskId=$taskId step=prepare result=success ZIP已就绪，等待上传Worker及网络连接"
                )
                return Result.success()
            } catch (e: InterruptedException) {
                // This restores the interrupt flag, which the throw cleared, and records a
                // retryable worker_stopped failure.
                Thread.currentThread().interrupt()
                AppHelper.logWarn(
                    "[ClientLogUpload] taskId=$taskId step=prepare result=canceled 准备工作被中断"
                )
                return handleFailure(
                    store, taskId,
                    LogUploadFailure(
                        reason = "worker_stopped",
                        retryable = true,
                        stage = "prepare",
                        errorType = "InterruptedException",
                    )
                )
            } catch (e: Exception) {
                AppHelper.logError(
                    "[ClientLogUpload] taskId=$taskId step=prepare result=failed cause=${e.describe()}"
                )
                // classifyFailure sets reason and retryable, and stage is forced to prepare.
                return handleFailure(store, taskId, LogUploadUtils.classifyFailure(e).copy(stage = "prepare"))
            }
        }
    }

    /**
     * Applies failure to the stored state and maps the outcome to a WorkManager result, which
     * doWork returns directly.
     */
    fun handleFailure(
        store: LogUploadManager2,
        taskId: String,
        failure: LogUploadFailure,
    ): Result {
        val nextState = store.updateState(FailureStateTransform(taskId, failure))
        // If the task is gone or another command is pending, it returns success without logging,
        // reporting or cleanup.
        val finalizedTask = nextState.activeTask
            ?.takeIf { it.command.commandId == taskId && nextState.pendingCommand == null }
            ?: return Result.success()

        // For example, a retryable failure at attemptCount 3 gives retry, while attemptCount 5 or
        // retryable false goes to the final branch.
        val willRetry = failure.retryable &&
                nextState.activeTask?.command?.commandId == taskId &&
                finalizedTask.attemptCount < 5
        AppHelper.logWarn(
            "[ClientLogUpload] taskId=$taskId step=prepare result=${if (willRetry) "retry" else "failed"} " +
                "reason=${failure.reason} attempt=${finalizedTask.attemptCount}/5 willRetry=$willRetry"
        )
        return if (willRetry) Result.retry() else {
            // The Ref is handed to CommandStateReducer as an out-parameter, and a report is sent
            // only if its element is non-null after updateState.
            val finalFailure = Ref.ObjectRef<LogUploadFailure?>()
            store.updateState(CommandStateReducer(taskId, finalFailure, failure))
            finalFailure.element?.reportIfFinal(
                taskId = taskId,
                attemptCount = finalizedTask.attemptCount,
                willRetry = false,
            )
            // Cleanup errors go to AppUtils.wrapFailure and do not change the result.
            runCatching { LogUploadManager2(applicationContext).cleanupTask(taskId) }
                .onFailure {
                    AppUtils.wrapFailure(it)
                }
            // Returns success so WorkManager does not run this job again, because the failure is
            // already recorded in the stored state.
            Result.success()
        }
    }
}

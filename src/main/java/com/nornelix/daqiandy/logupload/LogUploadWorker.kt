/*
 * Runs one upload attempt for the log task named by the "command_id" input and touches the shared
 * upload state only while that task is still the active one. Each run increases the attempt count,
 * checks for the prepared zip, uploads it through a LogUploader and marks the task as cleaning on
 * success. Failures go through retryOrFail, which records them and chooses between a WorkManager
 * retry and a terminal "failed" state. The uploader in flight is published in currentUpload so
 * that onStopped can cancel it.
 */
package com.nornelix.daqiandy.logupload

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.errors.describe
import app.logging2.AppHelper
import app.logupload.LogUploadApi
import app.logupload.LogUploadManager2 as LogUploadManager
import app.logupload.LogUploadScheduler
import app.logupload.LogUploadUtils
import app.logupload.LogUploader
import com.nornelix.daqiandy.app.DqApplication
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class LogUploadWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : Worker(appContext, workerParameters) {

    /**
     * Holding LogUploadUtils.LOCK for the whole run keeps upload attempts in this process from
     * overlapping.
     */
    override fun doWork(): Result = synchronized(LogUploadUtils.LOCK) {
        // Without a task id there is nothing to look up, so the work fails outright instead of
        // retrying.
        val taskId = inputData.getString("command_id") ?: run {
            AppHelper.logError("[ClientLogUpload] taskId=- step=upload_worker result=failed reason=missing_task_id")
            return Result.failure()
        }
        AppHelper.logInfoTagged("[ClientLogUpload] taskId=$taskId step=upload_worker result=start 上传Worker开始执行")
        val manager = LogUploadManager()
        val currentState = synchronized(LogUploadManager.lock) { manager.loadState() }
        // A task that has finished or been replaced by a newer command ends the work as success,
        // so it is not retried.
        val task = currentState.activeTask?.takeIf { it.command.commandId == taskId } ?: run {
            AppHelper.logWarn("[ClientLogUpload] taskId=$taskId step=upload_worker result=skipped 任务已结束或被替换")
            return Result.success()
        }
        // After 5 attempts the last failure is made non-retryable, so retryOrFail marks the task
        // failed instead of asking for a retry.
        if (task.attemptCount >= 5) return finishWithFailure(manager, taskId, task.lastFailure?.copy(retryable = false) ?: LogUploadFailure("attempts_exhausted", false, "upload_worker"))
        // The count rises inside the state update, so a task at attemptCount 2 runs this attempt
        // as 3/5; if the task changed in between, the work ends quietly.
        val activeTask = manager.updateState { state ->
            val active = state.activeTask
            if (active?.command?.commandId == taskId) {
                val next = active.copy(status = "uploading", attemptCount = active.attemptCount + 1, updatedAt = System.currentTimeMillis(), cleanupAt = null)
                state.copy(activeTask = next)
            } else state
        }.activeTask?.takeIf { it.command.commandId == taskId } ?: return Result.success()

        val outputDirectory = File(applicationContext.noBackupFilesDir, "log_upload_v2")
        // require throws IllegalArgumentException for an invalid task id before it is used as a
        // directory name.
        val zipFile = File(File(outputDirectory, taskId.also { require(LogUploadUtils.isValidTaskId(it)) }), "logs.zip")
        AppHelper.logInfoTagged("[ClientLogUpload] taskId=$taskId step=zip_check result=checked exists=${zipFile.isFile} bytes=${zipFile.length()} attempt=${activeTask.attemptCount}/5")
        if (!zipFile.isFile) {
            // A missing zip counts as a retryable attempt; otherwise retryOrFail has already
            // marked the task failed or found it replaced, and the work just ends.
            if (retryOrFail(manager, taskId, LogUploadFailure("zip_missing", true, "zip_check"))) {
                manager.updateState { state ->
                    val active = state.activeTask
                    if (active?.command?.commandId == taskId) {
                        val next = active.copy(status = "pending_schedule", stage = UploadStage.PREPARING, updatedAt = System.currentTimeMillis(), cleanupAt = null)
                        state.copy(activeTask = next)
                    } else state
                }
                // Back to PREPARING, so the prepare worker rebuilds the zip before the upload.
                // This replaces the current work with a new upload after 1 s. Returning success
                // stops WorkManager from scheduling a second retry.
                LogUploadScheduler.enqueueUpload(applicationContext, taskId, ExistingWorkPolicy.REPLACE, needsPreparation = true)
            }
            return Result.success()
        }
        manager.updateState { state ->
            val active = state.activeTask
            if (active?.command?.commandId == taskId) {
                val next = active.copy(status = "uploading", updatedAt = System.currentTimeMillis(), cleanupAt = null)
                state.copy(activeTask = next)
            } else state
        }

        // Building the API service or the uploader can throw; that is classified like any other
        // failure but tagged with stage client_init.
        val uploader = try {
            LogUploader(
                service = AppHelper.getInstance().create(LogUploadApi::class.java),
                uploadClient = httpClient
            )
        } catch (throwable: Exception) {
            AppHelper.logError("[ClientLogUpload] taskId=$taskId step=client_init result=failed cause=${throwable.describe()}")
            return finishWithFailure(manager, taskId, LogUploadUtils.classifyFailure(throwable).copy(stage = "client_init"))
        }
        currentUpload.set(uploader)
        // Failures after the upload call returned are reported at the "complete" stage.
        var uploaded = false
        try {
            // Covers a stop that came before the uploader was published, when onStopped had
            // nothing to cancel.
            if (isStopped) uploader.cancel()
            uploader.upload(
                request = UploadPolicyRequest(
                    guid = DqApplication.app.guid,
                    packageName = applicationContext.packageName,
                    taskId = taskId
                ),
                file = zipFile
            )
            uploaded = true
            manager.updateState { state ->
                val active = state.activeTask
                if (active?.command?.commandId == taskId) {
                    val next = active.copy(status = "cleaning", updatedAt = System.currentTimeMillis(), cleanupAt = null)
                    state.copy(activeTask = next)
                } else state
            }
            // Cleanup errors are ignored because the upload has already succeeded.
            runCatching { LogUploadManager(applicationContext).cleanupTask(taskId) }
            AppHelper.logInfoTagged("[ClientLogUpload] taskId=$taskId step=task result=success 上传成功，任务已标记完成")
            return Result.success()
        } catch (throwable: IOException) {
            // A stop or cancel shows up as an IOException and is recorded as a retryable
            // worker_stopped failure at the step the uploader had reached.
            if (isStopped || uploader.isCanceled) {
                AppHelper.logWarn("[ClientLogUpload] taskId=$taskId step=upload_worker result=canceled Worker停止或任务被替换")
                return finishWithFailure(
                    manager,
                    taskId,
                    LogUploadFailure("worker_stopped", true, uploader.step, errorType = throwable::class.java.simpleName)
                )
            }
            AppHelper.logError("[ClientLogUpload] taskId=$taskId step=upload_worker result=failed cause=${throwable.describe()}")
            return finishWithFailure(manager, taskId, LogUploadUtils.classifyFailure(throwable).copy(stage = if (uploaded) "complete" else uploader.step))
        } catch (throwable: Exception) {
            AppHelper.logError("[ClientLogUpload] taskId=$taskId step=upload_worker result=failed cause=${throwable.describe()}")
            return finishWithFailure(manager, taskId, LogUploadUtils.classifyFailure(throwable).copy(stage = if (uploaded) "complete" else uploader.step))
        } finally {
            // Clears the slot only if it still holds this uploader, so a newer one stays in place.
            currentUpload.compareAndSet(uploader, null)
        }
    }

    /**
     * Terminal failures return success because the outcome is already stored in the task state;
     * only retryable ones ask WorkManager to run again.
     */
    internal fun finishWithFailure(manager: LogUploadManager, taskId: String, failure: LogUploadFailure): Result {
        return if (retryOrFail(manager, taskId, failure)) Result.retry() else Result.success()
    }

    override fun onStopped() {
        // getAndSet(null) hands the uploader to only one caller to cancel.
        currentUpload.getAndSet(null)?.cancel()
    }

    /**
     * Returns true only when WorkManager should retry. Both state updates apply only while this
     * task is active and no command is pending; otherwise it returns false with no report or
     * cleanup.
     */
    internal fun retryOrFail(manager: LogUploadManager, taskId: String, failure: LogUploadFailure): Boolean {
        val currentState = manager.updateState { state ->
            val task = state.activeTask
            if (task?.command?.commandId != taskId || state.pendingCommand != null) state else {
                val next = task.copy(
                    status = "pending_schedule",
                    lastFailure = failure,
                    updatedAt = System.currentTimeMillis(),
                    cleanupAt = null
                )
                state.copy(activeTask = next)
            }
        }
        val task = currentState.activeTask
        if (task?.command?.commandId != taskId || currentState.pendingCommand != null) return false
        // A retryable failure at attempt 3 gives true; the same failure at attempt 5 gives false
        // and falls through to the failed path.
        val willRetry = failure.retryable && currentState.activeTask?.let { it.command.commandId == taskId && it.attemptCount < 5 } == true
        AppHelper.logWarn("[ClientLogUpload] taskId=$taskId step=task result=${if (willRetry) "retry" else "failed"} reason=${failure.reason} attempt=${task.attemptCount}/5 willRetry=$willRetry")
        if (willRetry) return true
        // Set only inside the update that actually marks the task failed, so the event is reported
        // once for that change and skipped if the task changed meanwhile.
        val terminalFailureRef = Ref.ObjectRef<LogUploadFailure?>()
        manager.updateState { state ->
            val active = state.activeTask
            if (active?.command?.commandId != taskId || state.pendingCommand != null) {
                state
            } else {
                val next = active.copy(
                    status = "failed",
                    lastFailure = failure,
                    updatedAt = System.currentTimeMillis(),
                    cleanupAt = null
                )
                terminalFailureRef.element = failure
                state.copy(activeTask = next)
            }
        }
        terminalFailureRef.element?.reportIfFinal(taskId, task.attemptCount, false)
        runCatching { LogUploadManager(applicationContext).cleanupTask(taskId) }
        return false
    }

    companion object {
        /**
         * Shared by all workers and built on first use; a whole call may take up to 15 minutes,
         * and a single read or write may stall for up to 3.
         */
        private val httpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .callTimeout(15, TimeUnit.MINUTES)
                .build()
        }
        /**
         * Kept in the companion so it is shared across worker instances: doWork sets it and
         * onStopped cancels through it.
         */
        val currentUpload = AtomicReference<LogUploader?>()
    }
}

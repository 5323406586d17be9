/*
 * Turns an upload command into either a hand-off or an accepted, scheduled upload, depending on
 * which constructor built it. Mode 0 only queues a TaskRunner on the log-upload executor. Other
 * modes first run a state update that reports, through a BooleanRef, whether the command was
 * accepted. A rejected command may reschedule the existing active task. An accepted one cancels
 * the running upload and the unique work, then promotes the matching pending command to the active
 * task, persists it and schedules it. When both locks are held, LogUploadUtils.LOCK is taken
 * before UploadStateStore.lock.
 */
package app.logupload

import android.content.Context
import com.nornelix.daqiandy.logupload.LogUploadWorker
import com.nornelix.daqiandy.logupload.UploadCommand
import com.nornelix.daqiandy.logupload.UploadStage
import com.nornelix.daqiandy.logupload.UploadTask
import app.analytics.MixedEventFunction
import app.dispatch4.TaskRunner
import app.logging2.AppHelper
import app.support2.AppUtils
import androidx.work.WorkManager
import app.logupload.CommandAction as CommandDisposition
import app.logupload.LogUploadManager2 as UploadStateStore
import app.logupload.LogUploadScheduler as UploadScheduler
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Mode 0 hands the command over to the log upload executor; any other mode
 * accepts the command and schedules the upload work.
 */
class CommandScheduleAction private constructor(
    private val mode: Int,
    private val context: Context,
    private val command: UploadCommand
) : () -> Unit {

    /**
     * Argument order alone selects the mode: (context, command) gives mode 1.
     */
    constructor(context: Context, command: UploadCommand) : this(1, context, command)

    /**
     * (command, context) gives mode 0; LogUploadManager uses this form.
     */
    constructor(command: UploadCommand, context: Context) : this(0, context, command)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Runs on the single log-upload thread, so queued commands are processed one after
                // another.
                LogUploadManager.executor.execute(TaskRunner(command, context, 2))
            }
            else -> {
                val store = UploadStateStore()
                // Starts false; only the function passed to updateState can set it, so it reads
                // false unless that function accepted the command.
                val accepted = Ref.BooleanRef()
                val state = store.updateState(MixedEventFunction(command, accepted, 1))
                // Not accepted: the disposition is computed from the state returned by
                // updateState.
                if (!accepted.element) {
                    AppHelper.logWarn(
                        "[ClientLogUpload] taskId=" + command.commandId +
                            " step=command result=skipped disposition=" +
                            LogUploadUtils.decideCommandAction(state, command.commandId) +
                            " 已完成则忽略，重复任务保留并补充调度"
                    )
                    // Only RESUME_ACTIVE reschedules; any other disposition just leaves the
                    // warning logged.
                    if (LogUploadUtils.decideCommandAction(state, command.commandId) == CommandDisposition.RESUME_ACTIVE) {
                        val activeTask = state.activeTask
                        if (activeTask != null) {
                            val uploadDir = File(context.noBackupFilesDir, "log_upload_v2")
                            val commandId = command.commandId
                            // The id becomes a directory name, so it must pass validation before
                            // use; require throws IllegalArgumentException otherwise.
                            require(LogUploadUtils.isValidTaskId(commandId))
                            val taskDir = File(uploadDir, commandId)
                            val hasArchive = File(taskDir, "logs.zip").isFile
                            // Re-prepare unless the archive is already built past the preparing stage
                            UploadScheduler.schedule(
                                context,
                                command.commandId,
                                2,
                                activeTask.stage == UploadStage.PREPARING || !hasArchive
                            )
                        }
                    }
                } else {
                    // getAndSet(null) detaches the running upload before cancelling it, so it is
                    // cancelled at most once.
                    val previousUpload = LogUploadWorker.currentUpload.getAndSet(null)
                    previousUpload?.cancel()
                    val commandId = command.commandId
                    val previousCommandId = state.activeTask?.command?.commandId
                    AppHelper.logInfoTagged(
                        "[ClientLogUpload] taskId=" + commandId +
                            " step=command result=replace 取消旧任务并保存新任务 oldTaskId=" +
                            previousCommandId
                    )
                    AppHelper.logWarn(
                        "[ClientLogUpload] taskId=- step=schedule result=canceled 取消现有WorkManager任务"
                    )
                    // Cancels the queued work for the old task before the new one is saved and
                    // scheduled.
                    WorkManager.getInstance(context).cancelUniqueWork("xlog-upload-active")
                    synchronized(LogUploadUtils.LOCK) {
                        // Reloads state under both locks, because it may have changed since
                        // updateState ran.
                        val currentState = synchronized(UploadStateStore.lock) {
                            store.loadState()
                        }
                        // Continues only if the pending command is still this one; a newer command
                        // that replaced it leads to the skip log below.
                        val pendingCommand = currentState.pendingCommand
                            ?.takeIf { it.commandId == command.commandId }
                        if (pendingCommand != null) {
                            val previousTask = currentState.activeTask
                            if (previousTask != null) {
                                try {
                                    // A failure while cleaning up the old task's files goes to
                                    // wrapFailure and does not stop the new task from being saved.
                                    UploadStateStore(context).cleanupTask(previousTask.command.commandId)
                                } catch (error: Throwable) {
                                    AppUtils.wrapFailure(error)
                                }
                            }
                            // Moves the pending command into a fresh UploadTask and clears the
                            // pending slot in one state write.
                            val newState = currentState.copy(
                                activeTask = UploadTask(pendingCommand),
                                pendingCommand = null
                            )
                            synchronized(UploadStateStore.lock) {
                                val mmkv = store.mmkv
                                // If the encode returns false, this throws, and scheduling never
                                // happens for an unsaved task.
                                if (!mmkv.encode("upload_state", store.gson.toJson(newState))) {
                                    throw IllegalStateException("Unable to persist log upload state")
                                }
                                mmkv.sync()
                            }
                            AppHelper.logInfoTagged(
                                "[ClientLogUpload] taskId=" + pendingCommand.commandId +
                                    " step=command result=accepted 新任务已持久化"
                            )
                            // Scheduled only after the write and sync succeed; return skips the
                            // pending_command_changed warning.
                            UploadScheduler.schedule(context, pendingCommand.commandId, 1, true)
                            return
                        }
                        AppHelper.logWarn(
                            "[ClientLogUpload] taskId=" + command.commandId +
                                " step=command result=skipped reason=pending_command_changed"
                        )
                    }
                }
            }
        }
    }
}

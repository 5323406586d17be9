/*
 * Entry point for log-upload commands that arrive by FCM message and for restoring unfinished
 * uploads at startup. Command messages pass validation, then go to a CommandScheduleAction in its
 * queue-only mode, which puts the work on the single-thread executor declared here. Both paths
 * call their work through runSafely, which logs and swallows exceptions and reports success as a
 * Boolean.
 */
package app.logupload

import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.logupload.UploadCommand
import com.nornelix.daqiandy.service.MyFirebaseMessagingService
import com.nornelix.daqiandy.widgets.StartupInitializer
import threadpool.NamedThreadFactory
import app.logging2.AppHelper
import app.support2.AppUtils
import app.errors.describe
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object LogUploadManager {
    /**
     * A single thread means queued upload commands never run at the same time.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("log-upload"))

    fun restoreUploads(application: DqApplication) {
        AppHelper.logInfoTagged(
            "[ClientLogUpload] taskId=- step=restore result=queued " +
                "应用启动，检查未完成的日志上传任务"
        )
        val applicationContext = application.applicationContext
        // Failure here is logged with taskId "-" because no particular task is known at startup.
        runSafely(
            taskId = "-",
            step = "restore_schedule",
            action = StartupInitializer(applicationContext, 5)
        )
    }

    /**
     * Catches Exception only, so Errors still propagate. Returns true when action completes and
     * false after logging; if the logging itself throws, that error goes to wrapFailure and false
     * is still returned.
     */
    fun runSafely(taskId: String, step: String, action: () -> Any?): Boolean {
        return try {
            action()
            true
        } catch (throwable: Exception) {
            try {
                AppHelper.logError(
                    "[ClientLogUpload] taskId=" +
                        taskId +
                        " step=" +
                        step +
                        " result=failed cause=" +
                        throwable.describe()
                )
            } catch (error: Throwable) {
                AppUtils.wrapFailure(error)
            }
            false
        }
    }

    /**
     * Returns false for a message that is not a valid collect command. Otherwise it returns
     * whether queuing the command succeeded, not whether the upload did.
     */
    fun handleCommandMessage(responseDispatcher: MyFirebaseMessagingService, data: Map<String, Any?>): Boolean {
        val taskId = data["taskId"]
        AppHelper.logInfoTagged(
            "[ClientLogUpload] taskId=" + taskId + " step=command result=received 收到FCM日志收集命令 event=" +
                data["event"]
        )

        // Any other event value, or a missing taskId, yields no command and ends in the
        // invalid_command branch.
        val command = if (data["event"] == "client_log_collect") {
            val taskId2 = data["taskId"] as String?
            if (taskId2 != null) UploadCommand(taskId2) else null
        } else {
            null
        }

        val command2 = command
            ?.takeIf { candidate ->
                UploadCommandValidator.isValidCommand(candidate)
            }
        if (command2 == null) {
            AppHelper.logError(
                "[ClientLogUpload] taskId=" + data["taskId"] +
                    " step=command result=failed reason=invalid_command event不匹配或taskId为空/格式非法"
            )
            return false
        }
        // Checks the same validator again and keeps only the id, so a null here produces the
        // separate invalid_task_id log.
        val commandIdValid = command2
            .takeIf { candidate ->
                UploadCommandValidator.isValidCommand(candidate)
            }
            ?.commandId
        if (commandIdValid == null) {
            AppHelper.logError(
                "[ClientLogUpload] taskId=- step=command result=failed reason=invalid_task_id"
            )
            return false
        }
        AppHelper.logInfoTagged(
            "[ClientLogUpload] taskId=" + command2.commandId + " step=command result=validated " +
                "校验通过，等待调度"
        )
        val applicationContext = responseDispatcher.applicationContext
        // The action in mode 0 only submits to the executor, so true means the command was queued.
        return runSafely(
            command2.commandId,
            "command_schedule",
            CommandScheduleAction(command2, applicationContext)
        )
    }

}

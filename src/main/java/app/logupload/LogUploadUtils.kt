/*
 * Holds stateless helpers for log upload: classifying exceptions into LogUploadFailure codes,
 * relating an incoming command to the stored UploadState, updating that state, scaling backoff,
 * and zipping a snapshot directory. The state helpers return either the same state or a copy. They
 * change the active task only when its command id matches.
 */
package app.logupload

import com.nornelix.daqiandy.logupload.LogUploadFailure
import com.nornelix.daqiandy.logupload.UploadState
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.net.ssl.SSLException

internal object LogUploadUtils {

    val LOCK = Any()

    /**
     * Walks the exception and all its causes, and the first matching branch wins. Storage problems
     * therefore outrank a wrapped LogUploadException, and SSLException is checked before the
     * broader IOException.
     */
    fun classifyFailure(exception: Exception): LogUploadFailure {
        val causes = generateSequence<Throwable>(exception) { it.cause }.toList()
        val baseFailure = when {
            causes.any { it is StorageFullException } ->
                LogUploadFailure("storage_insufficient", false)
            // Full storage is also recognized from message text, ignoring case, anywhere in the
            // cause chain.
            causes.any {
                val message = it.message?.lowercase().orEmpty()
                "enospc" in message || "no space left" in message || "disk full" in message
            } -> LogUploadFailure("storage_full", false)
            causes.any { it is LogUploadException } ->
                causes.filterIsInstance<LogUploadException>().first().getFailure()
            causes.any { it is PolicyExpiredException } ->
                LogUploadFailure("policy_expired", true)
            causes.any { it is SecurityException } ->
                LogUploadFailure("permission_denied", false)
            causes.any { it is IllegalArgumentException } ->
                LogUploadFailure("invalid_request", false)
            causes.any { it is SSLException } -> LogUploadFailure("tls", true)
            causes.any { it is IOException } -> LogUploadFailure("io", true)
            else -> LogUploadFailure("unexpected", true)
        }
        // errorType falls back to the innermost cause's class name, and errorMessage falls back to
        // the top exception's message, only when the chosen failure left them null.
        return baseFailure.copy(
            errorType = baseFailure.errorType ?: causes.last()::class.java.simpleName,
            errorMessage = baseFailure.errorMessage ?: exception.message
        )
    }

    /** 判断收到的命令应忽略、继续当前任务还是替换当前任务 */
    fun decideCommandAction(state: UploadState, commandId: String): CommandAction {
        if (state.recentCompletedCommandIds.contains(commandId)) {
            return CommandAction.IGNORE_COMPLETED
        }
        // A command matching the active task resumes it; anything else, including having no active
        // task, replaces it.
        if (state.activeTask?.command?.commandId == commandId) {
            return CommandAction.RESUME_ACTIVE
        }
        return CommandAction.REPLACE_ACTIVE
    }

    fun isValidTaskId(commandId: String): Boolean = UploadCommandValidator.isValidTaskId(commandId)

    /** 记录当前任务的失败原因（OSS 错误码最多保留 128 个字符，清空错误信息） */
    fun applyFailure(state: UploadState, commandId: String?, failure: LogUploadFailure): UploadState {
        val task = state.activeTask ?: return state
        // Nothing is recorded when a different command is active or a pending command is queued.
        if (task.command.commandId != commandId || state.pendingCommand != null) return state
        return state.copy(
            activeTask = task.copy(
                lastFailure = failure.copy(ossCode = failure.ossCode?.take(128), errorMessage = null)
            )
        )
    }

    /** 退避时长乘以 2.5（向上取整），溢出时返回 Long.MAX_VALUE */
    fun scaleBackoff(base: Long): Long {
        require(base >= 0L)
        // This guard keeps base * 5 from overflowing. For example, 3 gives (15 + 1) / 2 = 8, the
        // ceiling of 7.5.
        if (base > Long.MAX_VALUE.div(5)) return Long.MAX_VALUE
        return (base * 5 + 1) / 2
    }

    /** 递增当前任务的尝试次数，达到 5 次后清除该任务 */
    fun incrementAttempt(state: UploadState, commandId: String?): UploadState {
        val task = state.activeTask ?: return state
        if (task.command.commandId != commandId) return state
        // The count is checked before it is incremented: 4 becomes 5, and the next call, seeing 5,
        // drops the task.
        return if (task.attemptCount >= 5) {
            state.copy(activeTask = null)
        } else {
            state.copy(activeTask = task.copy(attemptCount = task.attemptCount + 1))
        }
    }

    @Throws(IOException::class)
    fun zipSnapshot(source: File, output: File) {
        if (!source.isDirectory) throw IllegalArgumentException("Snapshot directory does not exist")
        output.parentFile?.mkdirs()
        // The archive is first written to a sibling .tmp file, with any leftover removed, so
        // output is only replaced by a finished archive.
        val temp = File(output.parentFile, "${output.name}.tmp").apply(File::delete)
        try {
            // Only regular files at the top level are added, sorted by name; subdirectories are
            // skipped.
            ZipOutputStream(temp.outputStream().buffered()).use { zip ->
                source.listFiles().orEmpty().filter(File::isFile).sortedWith(compareBy<File>(File::getName)).forEach { file ->
                    zip.putNextEntry(ZipEntry(file.name))
                    file.inputStream().buffered().use { input -> input.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            if (output.exists() && !output.delete()) {
                throw IOException("Cannot replace ZIP")
            }
            if (!temp.renameTo(output)) {
                throw IOException("Cannot publish ZIP")
            }
        } finally {
            // After a successful rename the temp file no longer exists, so this only removes a
            // partial archive on failure.
            temp.delete()
        }
    }
}

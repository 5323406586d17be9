/*
 * Stages log uploads on disk and keeps their progress in a key-value store. packageLogs clears a
 * task's directory, checks free space against the size of the log source, copies a snapshot and
 * zips it to logs.zip inside that directory. cleanupTask and cleanupStaleTasks delete such
 * directories. loadState reads the JSON saved under "upload_state" and falls back to a fresh
 * UploadState, erasing the key, when it cannot be parsed or fails isStateValid. updateState runs
 * loadState, the transform and the save under a lock shared by every instance, so updates made
 * through it are serialized.
 */
package app.logupload

import android.content.Context
import app.errors.describe
import app.compat.CompatUtils
import app.device.DeviceUtils
import app.logging2.AppHelper
import com.google.gson.Gson
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.logupload.UploadState
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException

class LogUploadManager2(private val context: Context) {

    /** On the application's context, for callers that only read or update the state. */
    constructor() : this(DqApplication.getContext())

    /**
     * Each task directory is a child of this one, named by its command id (see getTaskDir).
     */
    private val uploadDir: File = File(context.noBackupFilesDir, "log_upload_v2")
    /**
     * Opened in single-process mode. The whole state is saved as one JSON string under a single
     * key.
     */
    private val stateStore = MMKV.mmkvWithID("xlog_upload", MMKV.SINGLE_PROCESS_MODE)
    val gson = Gson()

    /** The store that holds the saved state under "upload_state". */
    val mmkv: MMKV get() = stateStore

    /**
     * A missing root means there is nothing to clean. Only subdirectories whose names pass
     * isValidTaskId are removed, so plain files and other names are left. A failure on one
     * directory is logged and the loop moves on to the next.
     */
    fun cleanupStaleTasks() {
        if (!uploadDir.exists()) {
            return
        }

        uploadDir.listFiles()
            .orEmpty()
            .filter { it.isDirectory && UploadCommandValidator.isValidTaskId(it.name) }
            .forEach { directory ->
                runCatching { cleanupTask(directory.name) }
                    .onFailure { failure ->
                        AppHelper.logError(
                            "[ClientLogUpload] taskId=${directory.name} step=cleanup result=failed " +
                                "cause=${failure.describe()}",
                        )
                    }
            }
    }

    /**
     * Deletes the whole task directory, snapshot and zip included, and an absent directory counts
     * as success. An invalid id makes getTaskDir throw. That error, like a failed delete, is
     * logged and rethrown to the caller.
     */
    fun cleanupTask(commandId: String) {
        AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=cleanup result=start 清理任务快照和ZIP")
        try {
            val taskDir = getTaskDir(commandId)
            if (taskDir.exists() && !taskDir.deleteRecursively()) {
                throw IOException("Cannot clean upload task files")
            }
            AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=cleanup result=success ")
        } catch (e: Exception) {
            AppHelper.logError(
                "[ClientLogUpload] taskId=$commandId step=cleanup result=failed cause=${e.describe()}",
            )
            throw e
        }
    }

    fun loadState(): UploadState {
        val json = stateStore.decodeString("upload_state").orEmpty()
        // A missing or blank value gives a default state without touching storage.
        if (json.isBlank()) {
            return UploadState()
        }
        try {
            // A null parse result or a state that fails validation falls through to the erase
            // below, the same as a parse exception.
            val state = gson.fromJson(json, UploadState::class.java)?.takeIf { isStateValid(it) }
            if (state != null) {
                return state
            }
        } catch (e: Exception) {
            AppHelper.logError(
                "[ClientLogUpload] taskId=- step=state_load result=failed cause=${e.describe()}",
            )
        }
        AppHelper.logError(
            "[ClientLogUpload] taskId=- step=state_load result=failed reason=invalid_saved_state " +
                "清除无法解析或校验失败的旧任务状态",
        )
        // Drops the bad value and flushes it, so later loads return a default without hitting the
        // same failure again.
        stateStore.removeValueForKey("upload_state")
        stateStore.sync()
        return UploadState()
    }

    fun packageLogs(commandId: String) {
        val stagingDirectory = getTaskDir(commandId)
        // Clears leftovers from an earlier run so the snapshot and zip start empty. An invalid id
        // has already thrown in getTaskDir above.
        cleanupTask(commandId)

        val snapshotDirectory = File(stagingDirectory, "snapshot")

        val sourceDirectory = File(CompatUtils.getOnlineLogPath(context))
        AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=storage_check result=start 检查日志源目录和剩余空间")

        if (!sourceDirectory.isDirectory) {
            AppHelper.logError("[ClientLogUpload] taskId=$commandId step=storage_check result=failed reason=source_missing 日志源目录不存在")
            throw IOException("XLog directory does not exist")
        }
        // 累加文件大小，溢出时封顶为 Long.MAX_VALUE
        val sourceBytes = sourceDirectory.walkTopDown().filter(File::isFile).fold(0L) { total, file ->
            val length = file.length()
            // The check keeps the sum from wrapping negative. For example, total = Long.MAX_VALUE
            // - 10 and length = 20 gives 10 < 20, so the result stays at Long.MAX_VALUE.
            if (Long.MAX_VALUE - total < length) Long.MAX_VALUE else total + length
        }
        // Space is measured on the volume of noBackupFilesDir, where the snapshot and zip are
        // written. It is compared against scaleBackoff of the source size, not against the raw
        // size.
        val availableBytes = context.noBackupFilesDir.usableSpace
        AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=storage_check result=measured sourceBytes=${sourceBytes} requiredBytes=${LogUploadUtils.scaleBackoff(sourceBytes)} availableBytes=${availableBytes}")
        if (availableBytes < LogUploadUtils.scaleBackoff(sourceBytes)) {
            AppHelper.logError("[ClientLogUpload] taskId=$commandId step=storage_check result=failed reason=storage_insufficient 磁盘空间不足")
            throw StorageFullException(
                required = LogUploadUtils.scaleBackoff(sourceBytes),
                available = availableBytes,
            )
        }
        AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=storage_check result=success ")
        // Records the stage reached, so the failure log names either snapshot or zip.
        var step = "snapshot"
        runCatching {
            AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=snapshot result=start 复制日志快照")
            DeviceUtils.snapshotDirectory(sourceDirectory, snapshotDirectory)
            val snapshotFiles = snapshotDirectory.listFiles().orEmpty()
            AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=snapshot result=success files=${snapshotFiles.size}")
            step = "zip"
            AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=zip result=start 压缩快照")
            LogUploadUtils.zipSnapshot(
                source = snapshotDirectory,
                output = File(getTaskDir(commandId), "logs.zip"),
            )
            AppHelper.logInfo("[ClientLogUpload] taskId=$commandId step=zip result=success file=logs.zip bytes=${File(getTaskDir(commandId), "logs.zip").length()}")
        }.onFailure {
            AppHelper.logError("[ClientLogUpload] taskId=$commandId step=$step result=failed cause=${it.describe()}")
            // A cleanup error is only logged, so getOrThrow still rethrows the original packaging
            // failure.
            runCatching { cleanupTask(commandId) }.onFailure { cleanupFailure ->
                AppHelper.logError("[ClientLogUpload] taskId=$commandId step=cleanup result=failed cause=${cleanupFailure.describe()}")
            }
        }.getOrThrow()
    }

    fun getTaskDir(commandId: String): File {
        require(UploadCommandValidator.isValidTaskId(commandId))
        return File(uploadDir, commandId)
    }

    /**
     * transform must return an UploadState, or the cast throws ClassCastException and nothing is
     * saved. A failed encode raises IllegalStateException through check. The saved value is synced
     * before it is returned.
     */
    fun updateState(transform: (UploadState) -> Any?): UploadState {
        return synchronized(lock) {
            val updated = transform(loadState()) as UploadState
            check(stateStore.encode("upload_state", gson.toJson(updated))) {
                "Unable to persist log upload state"
            }
            stateStore.sync()
            updated
        }
    }

    companion object {

        /**
         * Lives in the companion, so all instances in the process share it. Direct loadState calls
         * do not take it.
         */
        val lock = Any()

        /**
         * 校验从存储恢复的上传状态是否合法。
         */
        fun isStateValid(state: UploadState): Boolean {
            // Any exception raised during the checks, such as from fields left null by
            // deserialization, makes the state count as invalid.
            return try {
                val activeTask = state.activeTask
                if (activeTask != null) {
                    // An active task needs a stage, a valid command and attemptCount from 0 to 5,
                    // so 6 is rejected.
                    if (
                        activeTask.stage == null ||
                        !UploadCommandValidator.isValidCommand(activeTask.command) ||
                        activeTask.attemptCount !in 0 until 6
                    ) {
                        return false
                    }
                }

                val pendingCommand = state.pendingCommand
                if (
                    pendingCommand != null &&
                    !UploadCommandValidator.isValidCommand(pendingCommand)
                ) {
                    return false
                }

                // At most 20 recent ids, each a valid task id. An empty list passes.
                state.recentCompletedCommandIds.size <= 20 &&
                    state.recentCompletedCommandIds.all(UploadCommandValidator::isValidTaskId)
            } catch (e: Exception) {
                false
            }
        }
    }
}

/*
 * A dispatcher chosen by type at construction. Types 0, 1 and 4 return a screen size, a drawable
 * or an inflater. Type 5 hands type 6 to the log-upload executor and returns at once. Type 6
 * restores the log-upload state stored in MMKV. It promotes a pending command, clears leftovers
 * when there is no task, or resumes the task through LogUploadScheduler. Any other type returns
 * null.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import com.aliyun.svideo.common.utils.DensityUtils
import com.google.gson.Gson
import com.nornelix.daqiandy.logupload.UploadStage
import com.nornelix.daqiandy.logupload.UploadTask
import com.hugewaves.vidiwave.R
import com.tencent.mmkv.MMKV
import java.io.File
import logging.LogHelper
import app.logupload.LogUploadManager as LogUploadExecutor
import app.logupload.LogUploadManager2 as LogUploadManager
import app.logupload.LogUploadScheduler
import app.logupload.UploadCommandValidator

class StartupInitializer(private val context: Context,
    private val type:Int): () -> Any? {

    override fun invoke(): Any? {
        return when(type){
            0->{ DensityUtils.getScreenSize(context) }
            1->{ ContextCompat.getDrawable(context, R.drawable.soccer_new) }
            4->{ LayoutInflater.from(context) }
            5->{
                // The restore work runs off the calling thread; the caller gets Unit before it
                // finishes.
                LogUploadExecutor.executor.execute { StartupInitializer(context, 6)() }
                Unit
            }
            6->{
                // Restores an unfinished log upload task: promotes a pending command,
                // cleans up leftovers when nothing is active, otherwise reschedules the upload.
                synchronized(UploadCommandValidator.lock) {
                    val manager = LogUploadManager(context)
                    var state = synchronized(LogUploadManager.lock) {
                        manager.loadState()
                    }
                    val commandId = state.activeTask?.command?.commandId
                    val stage = state.activeTask?.stage
                    val attempt = state.activeTask?.attemptCount
                    val pendingTaskId = state.pendingCommand?.commandId
                    LogHelper.info("[ClientLogUpload] taskId=$commandId step=restore result=start stage=$stage attempt=$attempt pendingTaskId=$pendingTaskId")
                    val pendingCommand = state.pendingCommand
                    if (pendingCommand != null) {
                        val previousTask = state.activeTask
                        if (previousTask != null) {
                            // A failed cleanup of the replaced task is swallowed, so promoting the
                            // pending command still goes ahead.
                            runCatching {
                                LogUploadManager(context).cleanupTask(previousTask.command.commandId)
                            }
                        }
                        // The pending command becomes a fresh UploadTask, and null fills the
                        // second copy argument.
                        state = state.copy(UploadTask(pendingCommand), null)
                        synchronized(LogUploadManager.lock) {
                            val mmkv = manager.mmkv as MMKV
                            // encode returns false when MMKV cannot store the value; throwing
                            // stops the restore before anything is scheduled for a state that was
                            // not saved, and sync flushes the write.
                            if (!mmkv.encode("upload_state", (manager.gson as Gson).toJson(state))) {
                                throw IllegalStateException("Unable to persist log upload state")
                            }
                            mmkv.sync()
                        }
                    }
                    val activeTask = state.activeTask
                    // With no task left, stale task files are deleted and the unique
                    // "xlog-upload-active" work is cancelled, so no worker runs without a task.
                    if (activeTask == null) {
                        LogHelper.warn("[ClientLogUpload] taskId=- step=restore result=skipped \u6ca1\u6709\u672a\u5b8c\u6210\u4efb\u52a1\uff0c\u6e05\u7406\u6b8b\u7559\u6587\u4ef6")
                        LogUploadManager(context).cleanupStaleTasks()
                        LogHelper.warn("[ClientLogUpload] taskId=- step=schedule result=canceled \u53d6\u6d88\u73b0\u6709WorkManager\u4efb\u52a1")
                        WorkManager.getInstance(context).cancelUniqueWork("xlog-upload-active")
                    } else {
                        val uploadDir = File(context.noBackupFilesDir, "log_upload_v2")
                        val taskCommandId = activeTask.command.commandId
                        // The id becomes a directory name below; an id that fails validation
                        // throws IllegalArgumentException before any path is built from it.
                        require(UploadCommandValidator.isValidTaskId(taskCommandId))
                        val taskDir = File(uploadDir, taskCommandId)
                        val zipExists = File(taskDir, "logs.zip").isFile
                        // For example, stage PREPARING with logs.zip present gives true; a later
                        // stage with logs.zip missing gives true; a later stage with the zip
                        // present gives false and the upload goes ahead.
                        val needsPreparation = activeTask.stage == UploadStage.PREPARING || !zipExists
                        LogHelper.info("[ClientLogUpload] taskId=" + activeTask.command.commandId
                                + " step=restore result=resume zipExists=" + zipExists + " needsPreparation=" + needsPreparation)
                        // A missing zip forces the stored stage back to PREPARING, so a later
                        // restore also rebuilds the archive.
                        if (!zipExists && activeTask.stage != UploadStage.PREPARING) {
                            // Only the saved copy gets the new stage; the local activeTask keeps
                            // its old stage, and the decision already sits in needsPreparation.
                            val updatedState = state.copy(activeTask.copy(stage = UploadStage.PREPARING))
                            synchronized(LogUploadManager.lock) {
                                val mmkv = manager.mmkv as MMKV
                                if (!mmkv.encode("upload_state", (manager.gson as Gson).toJson(updatedState))) {
                                    throw IllegalStateException("Unable to persist log upload state")
                                }
                                mmkv.sync()
                            }
                        }
                        // The id is passed instead of the task, so the scheduled work reads the
                        // rest from the saved state.
                        LogUploadScheduler.schedule(context, activeTask.command.commandId, 2, needsPreparation)
                    }
                }
                Unit
            }
            else -> null
        }
    }

}

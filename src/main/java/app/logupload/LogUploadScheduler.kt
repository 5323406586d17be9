/*
 * Schedules log upload work in WorkManager under the single unique name "xlog-upload-active",
 * optionally preceded by a preparation worker. schedule turns a numeric policy into an
 * ExistingWorkPolicy and passes it to enqueueUpload. enqueueUpload logs, builds requests that
 * share the same input and a 30-second exponential backoff, and enqueues them. The policy decides
 * what happens to work already queued under that name.
 */
package app.logupload

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import logging.logInfo as logI
import com.nornelix.daqiandy.logupload.LogPrepareWorker
import com.nornelix.daqiandy.logupload.LogUploadWorker
import java.util.concurrent.TimeUnit

internal object LogUploadScheduler {

    fun enqueueUpload(context: Context, commandId: String, policy: ExistingWorkPolicy, needsPreparation: Boolean) {
        // Maps the policy to a fixed name used only in the log line; any other value logs as null.
        val policyName = when (policy) {
            ExistingWorkPolicy.REPLACE -> "REPLACE"
            ExistingWorkPolicy.KEEP -> "KEEP"
            ExistingWorkPolicy.APPEND -> "APPEND"
            ExistingWorkPolicy.APPEND_OR_REPLACE -> "APPEND_OR_REPLACE"
            else -> null
        }
        logI("[ClientLogUpload] taskId=$commandId step=schedule result=start needsPreparation=$needsPreparation policy=$policyName 上传需等待网络连接，失败后指数退避，起始30秒")
        // The prepare and upload requests both receive this same input, keyed "command_id".
        val inputData = workDataOf("command_id" to commandId)
        // Only the upload request gets the connected-network constraint; preparation can run
        // offline.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val uploadRequest = uploadWorkRequest(inputData, constraints)
        val workManager = WorkManager.getInstance(context)
        // With preparation, the unique chain is prepare then upload, so WorkManager starts the
        // upload only after the prepare worker succeeds.
        if (needsPreparation) {
            val prepareRequest = OneTimeWorkRequest.Builder(LogPrepareWorker::class.java).setInputData(inputData).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS).build()
            workManager
                .beginUniqueWork("xlog-upload-active", policy, prepareRequest)
                .then(uploadRequest)
                .enqueue()
        } else {
            // Without preparation, the upload is enqueued alone under the same unique name, so the
            // policy applies to whichever chain is already there.
            workManager
                .enqueueUniqueWork("xlog-upload-active", policy, uploadRequest)
        }
        logI("[ClientLogUpload] taskId=$commandId step=schedule result=submitted 已提交WorkManager，等待Worker执行")
    }

    /**
     * The command's callers give the policy as a number: 1 replaces the running upload chain, 2
     * keeps it (1-based, in ExistingWorkPolicy's order).
     */
    fun schedule(context: Context, commandId: String, policy: Int, needsPreparation: Boolean) =
        enqueueUpload(context, commandId, ExistingWorkPolicy.values()[policy - 1], needsPreparation)

    /**
     * Exponential backoff starting at 30 s makes WorkManager wait about 30, 60, then 120 s between
     * retries.
     */
    private fun uploadWorkRequest(
        inputData: Data,
        constraints: Constraints
    ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(LogUploadWorker::class.java)
        .setInputData(inputData)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
        .build()
}

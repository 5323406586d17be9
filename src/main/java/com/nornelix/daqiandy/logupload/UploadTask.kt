package com.nornelix.daqiandy.logupload

import com.google.gson.annotations.SerializedName as c_2

/**
 * New tasks start PREPARING with zero attempts and no recorded failure. The upload worker also
 * records its step in status (uploading, pending_schedule, cleaning, failed) and when it wrote it.
 */
data class UploadTask(
    @field:c_2("command") val command: UploadCommand,
    @field:c_2("status") val status: String? = null,
    @field:c_2("updated_at") val updatedAt: Long = 0L,
    @field:c_2("cleanup_at") val cleanupAt: Long? = null,
    @field:c_2("stage") val stage: UploadStage = UploadStage.PREPARING,
    @field:c_2("attempt_count") val attemptCount: Int = 0,
    @field:c_2("last_failure") val lastFailure: LogUploadFailure? = null
)

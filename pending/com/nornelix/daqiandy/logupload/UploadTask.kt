package com.nornelix.daqiandy.logupload

import com.google.gson.annotations.SerializedName as c_2

/**
 * New tasks start PREPARING with zero attempts and no recorded failure.
 */
data class UploadTask(
    @field:c_2("command") val command: UploadCommand,
    @field:c_2("stage") val stage: UploadStage = UploadStage.PREPARING,
    @field:c_2("attempt_count") val attemptCount: Int = 0,
    @field:c_2("last_failure") val lastFailure: LogUploadFailure? = null
)

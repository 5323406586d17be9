/*
 * Holds the details of one failed log upload attempt and, once no retry will follow, sends them as
 * a single "client_log_upload_failed" analytics event.
 */
package com.nornelix.daqiandy.logupload

import app.logging2.AppHelper
import com.nornelix.daqiandy.log.LogEventManager

data class LogUploadFailure(
    val reason: String,
    val retryable: Boolean,
    val stage: String = "unknown",
    val httpCode: Int? = null,
    val businessCode: Int? = null,
    val ossCode: String? = null,
    val errorType: String? = null,
    val errorMessage: String? = null
) {
    /**
     * The default report logs through LogEventManager; a different lambda can capture the event
     * name and field map instead.
     */
    fun reportIfFinal(
        taskId: String,
        attemptCount: Int,
        willRetry: Boolean,
        report: (String, Map<String, String>) -> Unit = { event, fields ->
            LogEventManager.getInstance().logEvent(event) { putAll(fields) }
        }
    ) {
        // Intermediate attempts send nothing, which is also why will_retry is always "0" in the
        // event.
        if (willRetry) return
        // Any error while building or sending the event is caught and logged by exception class
        // name only, so analytics errors do not reach the caller.
        runCatching {
            val fields = mutableMapOf(
                "task_id" to taskId,
                "stage" to stage,
                "reason" to reason,
                "attempt_count" to attemptCount.toString(),
                "max_attempts" to "5",
                "will_retry" to "0"
            )
            httpCode?.let { fields["http_code"] = it.toString() }
            businessCode?.let { fields["business_code"] = it.toString() }
            ossCode?.let { fields["oss_code"] = it.take(128) }
            errorType?.let { fields["error_type"] = it }
            errorMessage?.let {
                // Mask URLs and credential-like values, keep the message on one line.
                fields["error_message"] = it
                    .replace(Regex("https?://\\S+"), "<url>")
                    .replace(Regex("(?i)(signature|policy|OSSAccessKeyId|authorization|token)\\s*[=:]\\s*[^\\s,;]+"), "$1=<redacted>")
                    .replace('\r', ' ')
                    .replace('\n', ' ')
                    .take(512)
            }
            report("client_log_upload_failed", fields)
        }.onFailure { throwable ->
            runCatching {
                AppHelper.logError("[ClientLogUpload] step=analytics result=failed type=${throwable::class.java.simpleName}")
            }
        }
    }
}

/*
 * Builds one-line key=value diagnostic records about batched uploads of LoggerEntity rows and
 * writes each record to both the normal and online log channels of AppHelper. A caller starts with
 * beginRequest, keeps the RequestAttempt it returns, and hands it to logResult, so the request
 * line and result line share a random requestId and the result can report elapsed time. classify
 * turns an exception chain into a Failure with a short reason code. logInternalFailure reports
 * errors outside a request using that code, and logQueueDrop reports queue drops.
 */
package com.nornelix.daqiandy.log

import android.content.Context
import android.os.SystemClock
import com.nornelix.daqiandy.log.room.entity.LoggerEntity
import app.logging2.AppHelper
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Keeps no fields between calls, so a request and its result are linked only through the
 * RequestAttempt the caller carries.
 */
internal class LogEventUploadDiagnostics(context: Context) {

    /**
     * startedAtElapsed comes from elapsedRealtime, which counts from boot and does not follow
     * wall-clock changes, so durations survive a clock adjustment.
     */
    internal data class RequestAttempt(
        val requestId: String,
        val startedAtElapsed: Long,
        val batchSize: Int
    )

    /**
     * httpCode is set only when the reason comes from an HttpException.
     */
    internal data class Failure(
        val reason: String,
        val httpCode: Int? = null,
        val errorType: String? = null
    )

    fun logSkip(reason: String, batchSize: Int? = null, guid: String? = null) {
        emitInfo(
            fields(
                Pair("action", "skip"),
                Pair("reason", reason),
                Pair("batchSize", batchSize),
                Pair("guid", guid)
            )
        )
    }

    fun beginRequest(entities: List<LoggerEntity>, guid: String): RequestAttempt {
        val attempt = RequestAttempt(
            requestId = UUID.randomUUID().toString(),
            startedAtElapsed = SystemClock.elapsedRealtime(),
            batchSize = entities.size
        )
        // The oldest event has the smallest clientTime. An empty batch gives null, and the
        // oldestAgeSec field is then left out.
        val oldestClientTime = entities.minOfOrNull { it.clientTime }
        val oldestAgeSec = oldestAgeSec(oldestClientTime)
        emitInfo(
            fields(
                Pair("action", "request"),
                Pair("requestId", attempt.requestId),
                Pair("batchSize", attempt.batchSize),
                Pair("oldestAgeSec", oldestAgeSec),
                Pair("firstEventName", entities.firstOrNull()?.eventName),
                Pair("guid", guid)
            )
        )
        return attempt
    }

    fun logResult(
        attempt: RequestAttempt,
        result: String,
        stage: String = "request",
        failure: Failure? = null,
        businessCode: Int? = null
    ) {
        // Clamped so the logged duration is never negative.
        val elapsedMs = (SystemClock.elapsedRealtime() - attempt.startedAtElapsed).coerceAtLeast(0L)
        val text = fields(
            Pair("action", "result"),
            Pair("requestId", attempt.requestId),
            Pair("result", result),
            Pair("stage", stage),
            Pair("elapsedMs", elapsedMs),
            Pair("batchSize", attempt.batchSize),
            Pair("reason", failure?.reason),
            Pair("errorType", failure?.errorType),
            Pair("httpCode", failure?.httpCode),
            Pair("businessCode", businessCode)
        )
        // Only the exact string "success" logs at info level. Any other result, including
        // "Success", logs as a warning.
        if (result == "success") {
            emitInfo(text)
        } else {
            emitWarn(text)
        }
    }

    fun logInternalFailure(
        stage: String,
        throwable: Throwable,
        queueCount: Int? = null,
        firstEventName: String? = null
    ) {
        val failure = classify(throwable)
        emitWarn(
            fields(
                Pair("action", "internal_failed"),
                Pair("stage", stage),
                Pair("result", "failed"),
                Pair("reason", failure.reason),
                Pair("errorType", failure.errorType ?: throwable.javaClass.simpleName),
                Pair("httpCode", failure.httpCode),
                Pair("queueCount", queueCount),
                Pair("firstEventName", firstEventName)
            )
        )
    }

    fun logQueueDrop(queueCount: Int, oldestClientTime: Long?, completed: Boolean, firstEventName: String?) {
        val oldestAgeSec = oldestAgeSec(oldestClientTime)
        emitWarn(
            fields(
                Pair("action", "queue_drop"),
                Pair("result", if (completed) "dropped" else "pending"),
                Pair("queueCount", queueCount),
                Pair("oldestAgeSec", oldestAgeSec),
                Pair("firstEventName", firstEventName)
            )
        )
    }

    fun classify(throwable: Throwable): Failure {
        // Walks the cause chain from the throwable itself until a null cause. It takes at most
        // MAX_CAUSE_DEPTH entries, which also bounds a chain whose causes loop.
        val causes = generateSequence(throwable) { it.cause }
            .take(MAX_CAUSE_DEPTH)
            .toList()

        val httpException = causes.filterIsInstance<HttpException>().firstOrNull()
        // The order of checks sets the priority. These network errors are all IOException
        // subtypes, so they must be tested before the generic IOException check. A timeout
        // anywhere in the chain outranks an HttpException in the same chain.
        if (causes.any { it is UnknownHostException }) {
            return Failure("dns", errorType = "UnknownHostException")
        }
        if (causes.any { it is SSLException }) {
            return Failure("tls", errorType = "SSLException")
        }
        if (causes.any { it is ConnectException }) {
            return Failure("connection", errorType = "ConnectException")
        }
        if (causes.any { it is SocketTimeoutException }) {
            val timeout = causes.filterIsInstance<SocketTimeoutException>().first()
            // Only the first timeout in the chain decides. A null message counts as read_timeout,
            // and "Connect timed out" gives connect_timeout.
            val reason = if (timeout.message.orEmpty().contains("connect", ignoreCase = true)) {
                "connect_timeout"
            } else {
                "read_timeout"
            }
            return Failure(reason, errorType = "SocketTimeoutException")
        }
        if (httpException != null) {
            // Any code below 500 is labelled http_4xx. For example, 503 gives http_5xx and 404
            // gives http_4xx.
            val reason = if (httpException.code() >= 500) "http_5xx" else "http_4xx"
            return Failure(reason, httpException.code(), "HttpException")
        }
        if (causes.any { it is CancellationException }) {
            return Failure("canceled", errorType = "CancellationException")
        }
        // Reached only for IOException types that none of the checks above matched.
        if (causes.any { it is IOException }) {
            return Failure("connection", errorType = "IOException")
        }
        return Failure("unexpected", errorType = throwable.javaClass.simpleName)
    }

    private fun oldestAgeSec(oldestClientTime: Long?): Long? {
        // A zero or negative clientTime counts as unknown. Otherwise, with now 5,500 ms after
        // clientTime, integer division gives 5 seconds, and a future clientTime clamps to 0.
        return if (oldestClientTime == null || oldestClientTime <= 0L) {
            null
        } else {
            (System.currentTimeMillis() - oldestClientTime).coerceAtLeast(0L) / 1000L
        }
    }

    // Pairs whose value is null are left out of the line.
    private fun fields(vararg values: Pair<String, Any?>): String {
        // For example, action=skip, reason=empty and batchSize=null produce "[ClickHouseUpload]
        // v=4 action=skip reason=empty".
        return "$PREFIX v=4 " + values.asSequence()
            .filter { it.second != null }
            .joinToString(" ") { (name, value) -> "$name=$value" }
    }

    /**
     * Each channel has its own guard, so a failure in the normal channel still lets the online
     * write run.
     */
    private fun emitInfo(values: String) {
        emitToNormal { AppHelper.logInfoTagged(values) }
        emitToOnline { AppHelper.logOnlineInfo(values) }
    }

    private fun emitWarn(values: String) {
        emitToNormal { AppHelper.logWarn(values) }
        emitToOnline { AppHelper.logOnlineWarn(values) }
    }

    /**
     * Any Exception from the logger is swallowed, so diagnostics cannot break the upload code that
     * calls them.
     */
    private inline fun emitToNormal(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
        }
    }

    private inline fun emitToOnline(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
        }
    }

    private companion object {
        /**
         * Upper bound on how many throwables classify inspects.
         */
        private const val MAX_CAUSE_DEPTH = 8
        /**
         * Leading tag on every line, followed by the format version v=4.
         */
        private const val PREFIX = "[ClickHouseUpload]"
    }
}

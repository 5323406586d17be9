/*
 * Collects one playback session's telemetry for a media3 player and writes it as single-line
 * key=value events to an online log. A session is active while traceId is non-null. logInfo and
 * logWarn drop events when there is no session. emitSummary writes player_summary and then clears
 * traceId, so it has to be the last call of a session. detectPtsAnomaly updates the PTS counters
 * from successive frame timestamps, and endRebuffer and emitSummary add rebuffer durations,
 * measured with SystemClock.elapsedRealtime, to the rebuffer totals. emitSummary reads the PTS
 * counters under stateLock; the other fields are plain vars with no locking here.
 */
package com.nornelix.daqiandy.widgets.player

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.datasource.HttpDataSource
import app.logging2.AppHelper
import appcore.OnlineLog
import strings.StringUtils
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min

/**
 * 播放器埋点工具类 — 统一 traceId 管理、链路事件日志、会话指标累积、汇总日志
 *
 * 结构化日志格式：`key=value` 对。
 */
internal class EntityCall {
    // —— 埋点上下文 ——
    var traceId: String? = null
    /**
     * Base for session_ms in emitSummary, which subtracts it from elapsedRealtime, and for
     * startup_ms, which subtracts it from firstFrameMs.
     */
    var sessionStartMs = 0L
    var positionMs = 0L
    var ended = false

    // —— 首帧 ——
    var firstFrameMs = -1L
    var firstFrameLogged = false
    var loadCount = 0

    // —— Rebuffer 汇总 ——
    var rebufferCount = 0
    var rebufferMs = 0L
    var rebufferMaxMs = 0L
    /**
     * -1 means no rebuffer is open. endRebuffer returns early in that case, and emitSummary adds
     * nothing.
     */
    var lastRebufferStartMs = -1L
    /**
     * Limits player_rebuffer events to five. Neither reset nor resetPtsState clears it.
     */
    var rebufferEventsLogged = 0

    // —— 其他会话指标 ——
    var droppedFrames = 0
    var qualityChanges = 0
    var audioUnderruns = 0
    var loadErrors = 0
    var videoLoadErrors = 0
    var audioLoadErrors = 0
    var subtitleLoadErrors = 0
    var otherLoadErrors = 0
    var decoderInitCount = 0
    var switchCount = 0
    var dataSourceErrors = 0
    var droppedFrameEvents = 0
    var bufferedEventCount = 0
    var seekCount = 0
    var pauseCount = 0
    var playbackErrors = 0
    var errorCode = 0
    var errorMessage: String? = null

    // —— 引擎上下文 ——
    var playbackSpeed = 1f

    // —— 播放指标 ——
    var playerName: String? = null
    var networkType: String? = null
    var mediaId: String? = null
    var deviceId: String? = null
    var sessionId: String? = null
    var sourceType: String? = null
    var videoCodec: String? = null
    var format: Format? = null
    var audioFormat: Format? = null
    var lastVideoBitrate: Int? = null
    var lastAudioBitrate: Int? = null
    var bufferingCount = 0
    var rebufferLogCount = 0
    var retryCount = 0
    var retrySuccessCount = 0
    var suppressedErrorCount = 0
    var firstErrorCode: Int? = null
    var lastErrorCode: Int? = null
    var lastErrorStage: String? = null
    var lastErrorPositionMs: Long? = null
    var consecutiveErrors = 0
    var maxConsecutiveErrors = 0

    /** 调用方注入的自定义字段 */
    val extraFields: LinkedHashMap<String, Any?> = LinkedHashMap()
    var renderedFrames: Int? = null
    var skippedFrames: Int? = null
    var maxConsecutiveDroppedFrames: Int? = null
    var videoProcessingSumUs = 0L
    var videoProcessingCount = 0L

    // —— PTS 状态 ——
    var lastPtsUs = C.TIME_UNSET
    /**
     * Playback position of the previous PTS sample. When duplicate PTS values begin,
     * detectPtsAnomaly uses it as the start of the stall window.
     */
    var lastPlaybackPosUs = C.TIME_UNSET
    /**
     * TIME_UNSET while no stall is being timed. The first duplicate PTS sets it, and any
     * non-duplicate sample clears it.
     */
    var gapStartUs = C.TIME_UNSET
    var stallCount = 0
    var ptsSamples = 0L
    var ptsDuplicates = 0
    var ptsBackwards = 0
    var ptsGapCount = 0
    var ptsMaxBackwardUs = 0L
    var ptsMaxGapUs = 0L
    var ptsStallMaxMs = 0L
    var anomalyEvents = 0
    /**
     * Atomic so it can be changed without stateLock. reset sets it to zero, and the summary
     * includes it only when it is above zero.
     */
    val ptsLockSkips = AtomicInteger(0)

    @Volatile
    var pendingErrorMessage: String? = null

    /**
     * Guards the PTS fields in resetPtsState and in the emitSummary snapshot. detectPtsAnomaly
     * does not take this lock itself.
     */
    val stateLock = ReentrantLock()
    var sessionBufferCount = 0
    var frameCount = 0
    /**
     * Both reset and resetPtsState clear this flag.
     */
    val summaryPending = AtomicBoolean(false)
    // region PTS anomaly detection

    fun detectPtsAnomaly(ptsUs: Long, playbackPosUs: Long, prevPtsUs: Long, fps: Float): PtsAnomaly? {
        // Measured against the prevPtsUs argument, not against the lastPtsUs field.
        val deltaUs = ptsUs - prevPtsUs
        // Frame duration in microseconds. At 25 fps it is 40_000. With fps of zero or less it is
        // null, and both thresholds fall back to their fixed floors.
        val expectedUs = if (fps > 0f) (1_000_000L / fps).toLong() else null
        // Used as the backward-jump threshold. At 25 fps it is max(100_000, 120_000) = 120_000; at
        // 60 fps the 100_000 floor applies.
        val duplicateThresholdUs = maxOf(100_000L, (expectedUs ?: 0L) * 3)

        var anomaly: PtsAnomaly? = null
        when {
            // An exactly repeated PTS counts both as a duplicate and as one more step of a stall.
            deltaUs == 0L -> {
                ptsDuplicates++
                stallCount++
                if (gapStartUs == C.TIME_UNSET) gapStartUs = lastPlaybackPosUs
                // Stall time is recorded only if the window start is positive and the position has
                // moved on. For example, a start of 2_000_000 and a position of 2_600_000 give 600
                // ms.
                if (gapStartUs > 0 && playbackPosUs > gapStartUs) {
                    val stallMs = (playbackPosUs - gapStartUs) / 1_000L
                    ptsStallMaxMs = maxOf(ptsStallMaxMs, stallMs)
                }
                // Fires only on the third consecutive duplicate, so one longer stall yields at
                // most one stall anomaly.
                if (stallCount == 3) {
                    anomaly = createAnomalyIfAllowed("stall", ptsUs, 0L, expectedUs, ptsDuplicates)
                }
            }
            // At 25 fps a step of -150_000 counts as backward. A step of -50_000 goes to the else
            // branch and only ends stall tracking.
            deltaUs <= -duplicateThresholdUs -> {
                ptsBackwards++
                ptsMaxBackwardUs = maxOf(ptsMaxBackwardUs, -deltaUs)
                anomaly = createAnomalyIfAllowed("backward", ptsUs, deltaUs, expectedUs, ptsBackwards)
                gapStartUs = C.TIME_UNSET
                stallCount = 0
            }
            // Gap threshold examples: 25 fps gives max(500_000, 200_000) = 500_000, and 5 fps
            // gives 1_000_000.
            deltaUs > maxOf(500_000L, (expectedUs ?: 0L) * 5) -> {
                ptsGapCount++
                ptsMaxGapUs = maxOf(ptsMaxGapUs, deltaUs)
                anomaly = createAnomalyIfAllowed("gap", ptsUs, deltaUs, expectedUs, ptsGapCount)
                gapStartUs = C.TIME_UNSET
                stallCount = 0
            }
            else -> {
                // A normal forward step ends any stall in progress.
                gapStartUs = C.TIME_UNSET
                stallCount = 0
            }
        }

        // Updated on every branch. ptsSamples is not incremented here.
        lastPtsUs = ptsUs
        lastPlaybackPosUs = playbackPosUs
        return anomaly
    }

    private fun createAnomalyIfAllowed(
        category: String,
        ptsUs: Long,
        deltaUs: Long,
        expectedUs: Long?,
        count: Int,
    ): PtsAnomaly? {
        // At most two anomaly objects are returned per reset, across all categories. The
        // per-category counters still grow after that.
        if (anomalyEvents >= 2) return null
        anomalyEvents++
        return PtsAnomaly(category, ptsUs, deltaUs, expectedUs, count)
    }

    // endregion

    /** 是否有活跃会话 */
    val isActive: Boolean get() = traceId != null

    /** 读取当前渲染帧计数快照（仅更新字段，不触发日志） */
    fun captureRenderState(counters: DecoderCounters?) {
        if (!isActive || counters == null) return
        val snapshot = synchronized(counters) { counters }
        // Copies three decoder counters. With no session or null counters, the previous values
        // stay.
        renderedFrames = snapshot.renderedOutputBufferCount
        skippedFrames = snapshot.skippedOutputBufferCount
        maxConsecutiveDroppedFrames = snapshot.maxConsecutiveDroppedBufferCount
    }

    /** 重置 PTS 采样状态与统计 */
    fun reset() {
        // Clears only the PTS statistics and summaryPending. Rebuffer totals, error totals,
        // session fields and traceId keep their values.
        lastPtsUs = C.TIME_UNSET
        lastPlaybackPosUs = C.TIME_UNSET
        gapStartUs = C.TIME_UNSET
        stallCount = 0
        ptsSamples = 0L; ptsDuplicates = 0; ptsBackwards = 0; ptsGapCount = 0
        ptsMaxBackwardUs = 0L; ptsMaxGapUs = 0L; ptsStallMaxMs = 0L
        anomalyEvents = 0
        ptsLockSkips.set(0)
        summaryPending.set(false)
    }

    /**
     * 仅重置 PTS 锁相关状态，不清除会话指标。
     */
    fun resetPtsState() {
        // Clears sample continuity so the next sample starts fresh, but keeps the totals so they
        // still appear in the summary.
        stateLock.withLock {
            lastPtsUs = C.TIME_UNSET
            lastPlaybackPosUs = C.TIME_UNSET
            gapStartUs = C.TIME_UNSET
            stallCount = 0
            summaryPending.set(false)
        }
    }

    /** 结束会话：结算未结束的卡顿，输出 player_summary 汇总日志，并清除 traceId */
    fun emitSummary(endPositionMs: Long, result: String) {
        // After traceId has been cleared, another call writes nothing.
        if (!isActive) return
        val samples: Long
        val duplicates: Int
        val backwards: Int
        val gapCount: Int
        val maxBackwardUs: Long
        val maxGapUs: Long
        val stallMaxMs: Long
        val lockSkips: Int
        // Takes a snapshot of the PTS totals under the lock and logs them outside it.
        stateLock.withLock {
            pendingErrorMessage = null
            samples = ptsSamples
            duplicates = ptsDuplicates
            backwards = ptsBackwards
            gapCount = ptsGapCount
            maxBackwardUs = ptsMaxBackwardUs
            maxGapUs = ptsMaxGapUs
            stallMaxMs = ptsStallMaxMs
            lockSkips = ptsLockSkips.get()
        }
        val now = SystemClock.elapsedRealtime()
        // Closes an open rebuffer at summary time. A start at 10_000 with now at 13_500 adds one
        // rebuffer of 3_500 ms.
        if (lastRebufferStartMs >= 0L) {
            val stalledMs = (now - lastRebufferStartMs).coerceAtLeast(0L)
            if (stalledMs > 0L) {
                rebufferCount++
                rebufferMs += stalledMs
                rebufferMaxMs = maxOf(rebufferMaxMs, stalledMs)
            }
            lastRebufferStartMs = -1L
        }
        // A negative end position is reported as 0.
        positionMs = endPositionMs.coerceAtLeast(0L)
        // logEvent drops null values, so takeIf fields appear only when they are above zero.
        // startup_ms is, for example, 5_800 - 5_000 = 800.
        logInfo(
            "player_summary",
            "result" to result,
            "session_ms" to (now - sessionStartMs).coerceAtLeast(0L),
            "position_ms" to positionMs,
            "first_frame" to (firstFrameMs >= 0L),
            "startup_ms" to firstFrameMs.takeIf { it >= 0L }?.minus(sessionStartMs),
            "rebuffer_count" to rebufferCount,
            "rebuffer_ms" to rebufferMs,
            "rebuffer_max_ms" to rebufferMaxMs,
            "quality_changes" to qualityChanges,
            "dropped_frames" to droppedFrames,
            "audio_underruns" to audioUnderruns,
            "load_errors" to loadErrors,
            "video_load_errors" to videoLoadErrors.takeIf { it > 0 },
            "audio_load_errors" to audioLoadErrors.takeIf { it > 0 },
            "subtitle_load_errors" to subtitleLoadErrors.takeIf { it > 0 },
            "other_load_errors" to otherLoadErrors.takeIf { it > 0 },
            "playback_errors" to playbackErrors,
            "retry_count" to retryCount,
            "retry_success_count" to retrySuccessCount,
            "suppressed_error_count" to suppressedErrorCount,
            "first_error_code" to firstErrorCode,
            "last_error_code" to lastErrorCode,
            "last_error_stage" to lastErrorStage,
            "last_error_position_ms" to lastErrorPositionMs,
            "max_consecutive_errors" to maxConsecutiveErrors,
            "rendered_frames" to (renderedFrames ?: "null"),
            "skipped_frames" to (skippedFrames ?: "null"),
            "max_consecutive_dropped_frames" to (maxConsecutiveDroppedFrames ?: "null"),
            "video_processing_offset_avg_us" to
                (if (videoProcessingCount > 0L) videoProcessingSumUs / videoProcessingCount else "null"),
            "video_processing_frame_count" to videoProcessingCount,
            "pts_samples" to samples,
            "pts_duplicates" to duplicates,
            "pts_backwards" to backwards,
            "pts_gap_count" to gapCount,
            "pts_max_backward_us" to maxBackwardUs,
            "pts_max_gap_ms" to maxGapUs / 1000L,
            "pts_stall_max_ms" to stallMaxMs,
            "pts_lock_skips" to lockSkips.takeIf { it > 0 },
        )
        // Cleared only after logging, so the summary still sees an active session. Later logInfo
        // and logWarn calls are skipped.
        traceId = null
    }

    /**
     * 结束一次卡顿并累积卡顿指标；[report] 为 true 且时长 ≥ 1s 时输出 player_rebuffer（每会话最多 5 条）。
     */
    fun endRebuffer(
        result: String,
        positionMs: Long,
        bufferedPositionMs: Long,
        bandwidthBps: Long?,
        wifi: Boolean?,
        report: Boolean,
    ) {
        // Without an open rebuffer, nothing is counted or logged.
        if (lastRebufferStartMs < 0L) return
        val durationMs = (SystemClock.elapsedRealtime() - lastRebufferStartMs).coerceAtLeast(0L)
        // Cleared before logging, so a repeated call cannot count the same rebuffer twice.
        lastRebufferStartMs = -1L
        if (durationMs > 0L) {
            rebufferCount++
            rebufferMs += durationMs
            rebufferMaxMs = maxOf(rebufferMaxMs, durationMs)
        }
        // A 1_500 ms rebuffer with report true and three events already logged is written. An 800
        // ms rebuffer is still counted but not logged.
        if (report && durationMs >= 1000L && rebufferEventsLogged < 5) {
            rebufferEventsLogged++
            logWarn(
                "player_rebuffer",
                "result" to result,
                "duration_ms" to durationMs,
                "position_ms" to positionMs.coerceAtLeast(0L),
                "buffer_ms" to (bufferedPositionMs - positionMs).coerceAtLeast(0L),
                "bandwidth_kbps" to bandwidthBps?.takeIf { it > 0 }?.div(1000),
                "bitrate_kbps" to bitrateKbps(format),
                "wifi" to wifi,
                "count" to rebufferCount,
            )
        }
    }

    // region logging

    /** INFO 级别事件。无活跃会话时跳过。 */
    fun logInfo(action: String, vararg params: Pair<String, Any?>) {
        // Local copy, so a concurrent clear cannot pass null into logEvent.
        val traceId = traceId ?: return
        logEvent(HostFragment.INFO, action, params, traceId)
    }

    /** WARN 级别事件。无活跃会话时跳过。 */
    fun logWarn(action: String, vararg params: Pair<String, Any?>) {
        val traceId = traceId ?: return
        logEvent(HostFragment.WARN, action, params, traceId)
    }

    companion object {
        /**
         * 2_500_000 bps gives 2500. NO_VALUE or a non-positive bitrate gives null.
         */
        fun bitrateKbps(format: Format?): Int? {
            return format?.bitrate?.takeIf { it != Format.NO_VALUE && it > 0 }?.div(1000)
        }

        fun formatSpeed(speed: Float?): String? {
            // Locale.US keeps the dot as the decimal separator, so 1.25f gives "1.25". Zero or
            // negative speed gives null.
            return speed?.takeIf { it > 0f }?.formatFloat()
        }

        fun positiveOrNull(value: Int?): Int? {
            // Filters out C.LENGTH_UNSET and values that are not positive.
            return value?.takeIf { it != C.LENGTH_UNSET && it > 0 }
        }

        fun Float.formatFloat(): String = String.format(Locale.US, "%.2f", this)

        fun rootCauseName(t: Exception): String {
            var cause: Throwable = t
            var depth = 0
            // Identity-based set, so a cause chain that loops back stops at the first repeated
            // exception.
            val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
            // Follows at most 12 cause links and returns the simple name of the deepest one
            // reached, which can be t itself.
            while (depth < 12) {
                if (!seen.add(cause)) break
                val next = cause.cause ?: break
                cause = next
                depth++
            }
            return cause.javaClass.simpleName
        }

        fun extractResponseCode(t: Exception): Int? {
            var cause: Throwable? = t
            var depth = 0
            val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
            // Returns the code of the outermost InvalidResponseCodeException within 12 links, or null if
            // there is none.
            while (depth < 12 && cause != null && seen.add(cause)) {
                if (cause is HttpDataSource.InvalidResponseCodeException) return cause.responseCode
                cause = cause.cause
                depth++
            }
            return null
        }

        /**
         * Default character limit applied to each logged value.
         */
        private const val MAX_FIELD_LENGTH = 80

        /**
         * 单事件日志：`event=<action> trace_id=<traceId> <k=v>...`，值为 null 的字段省略。
         * 非 key=value 安全的值用 [sanitize] 处理（空格 / = → `_`）
         */
        private fun logEvent(
            level: HostFragment,
            action: String,
            params: Array<out Pair<String, Any?>>,
            traceId: String,
        ) {
            val sb = StringBuilder(256)
            sb.append("event=").append(action)
                .append(" trace_id=").append(traceId)
            // Null values are left out. Keys are written as given, and only values go through
            // sanitize.
            params.forEach { (k, v) ->
                if (v != null) sb.append(' ').append(k).append('=').append(sanitize(v.toString()))
            }

            val msg = sb.toString()
            // runCatching catches anything thrown by the logging calls, so a logging failure does
            // not reach the caller.
            runCatching<Unit> {
                when (level) {
                    HostFragment.INFO -> AppHelper.logOnlineInfo(msg)
                    HostFragment.WARN -> AppHelper.logOnlineWarn(msg)
                    HostFragment.ERROR -> {
                        // ERROR messages go straight to OnlineLog.logger. If it is null, the
                        // message is dropped.
                        val sink = OnlineLog.logger
                        if (sink != null) {
                            try {
                                sink.log(Log.ERROR, msg)
                            } catch (e: Exception) {
                                // 写入失败只上报一次
                                val handler = OnlineLog.crashReporter
                                // The shared compareAndSet flag ensures the first write failure is
                                // reported, not every one.
                                if (handler != null && OnlineLog.writeFailureReported.compareAndSet(false, true)) {
                                    handler.recordException(IllegalStateException("Online log write failed", e))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * key=value 安全化：空格/等号/逗号→`_`；控制字符→`_`；截断到 [maxLength]
         */
        private fun sanitize(value: String, maxLength: Int = MAX_FIELD_LENGTH): String {
            val prefix = StringUtils.truncate(maxLength, value)
            // Each input character produces exactly one output character, so the output length
            // equals the truncated prefix length.
            val out = StringBuilder(min(prefix.length, maxLength))
            for (c in prefix) {
                when {
                    // Any character outside this ASCII set becomes '_'. For example, "HTTP 404=x"
                    // becomes "HTTP_404_x".
                    c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '.' || c == '_' || c == '-' || c == ':' || c == '/' || c == '@' -> out.append(c)
                    else -> out.append('_')
                }
            }
            return out.toString()
        }
    }

    // endregion
}

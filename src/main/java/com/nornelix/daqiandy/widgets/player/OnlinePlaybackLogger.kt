package com.nornelix.daqiandy.widgets.player

import android.os.Bundle
import androidx.media3.common.Format
import androidx.media3.datasource.HttpDataSource
import tracking.AnalyticsProvider
import java.io.IOException
import java.util.Locale

/**
 * Counts what happens during one online playback (load errors, decoders, dropped frames, format
 * changes) and sends the notable moments as analytics events. It records only while active:
 * from [start] of a playback until [stop].
 */
class OnlinePlaybackLogger {
    private var context: PlaybackOnlineLogContext? = null

    var loadErrors = 0
    var droppedFrameRun = 0
    var errorMessage: String? = null
    var contentType: String? = null
    var audioLoadErrors = 0
    var switchCount = 0
    var videoLoadErrors = 0
    var decoderInitCount = 0
    var subtitleLoadErrors = 0
    var dataSourceErrors = 0
    var otherLoadErrors = 0
    var droppedFrameEvents = 0
    var errorCode: String? = null
    var bitrate: Int? = null
    var uri: String? = null
    var audioDecoder: String? = null
    var videoDecoder: String? = null
    var audioUnderruns = 0
    var loggedAudioUnderruns = 0
    var droppedVideoFrames = 0L
    var loggedVideoDrops = 0
    var videoProcessingSumUs = 0L
    var videoProcessingCount = 0L
    var audioFormat: Format? = null
    var format: Format? = null
    var networkType: String? = null
    var playerName: String? = null
    var sessionBufferCount = 0
    var qualityChanges = 0

    /** Milliseconds from the start to the first rendered frame; -1 until that frame shows. */
    var firstFrameMs = -1L
    private var startedAt = 0L

    fun isActive(): Boolean = context != null

    fun start(context: PlaybackOnlineLogContext, nowMs: Long) {
        this.context = context
        startedAt = nowMs
        firstFrameMs = -1L
        loadErrors = 0; droppedFrameRun = 0; errorMessage = null; contentType = null
        audioLoadErrors = 0; switchCount = 0; videoLoadErrors = 0; decoderInitCount = 0
        subtitleLoadErrors = 0; dataSourceErrors = 0; otherLoadErrors = 0; droppedFrameEvents = 0
        errorCode = null; bitrate = null; uri = null; audioDecoder = null; videoDecoder = null
        audioUnderruns = 0; loggedAudioUnderruns = 0; droppedVideoFrames = 0; loggedVideoDrops = 0
        videoProcessingSumUs = 0; videoProcessingCount = 0; audioFormat = null; format = null
        networkType = null; playerName = null; sessionBufferCount = 0; qualityChanges = 0
    }

    fun onFirstFrame(nowMs: Long) {
        if (isActive() && firstFrameMs < 0) firstFrameMs = (nowMs - startedAt).coerceAtLeast(0L)
    }

    fun stop() {
        context = null
    }

    /** A new video format starts a new run of frames. */
    fun resetPtsState() {
        droppedFrameRun = 0
    }

    fun logInfo(event: String, vararg fields: Pair<String, Any?>) = log("info", event, fields)

    fun logWarning(event: String, vararg fields: Pair<String, Any?>) = log("warning", event, fields)

    private fun log(level: String, event: String, fields: Array<out Pair<String, Any?>>) {
        val ctx = context ?: return
        val bundle = Bundle()
        bundle.putString("level", level)
        ctx.movieId?.let { bundle.putLong("movie_id", it) }
        ctx.episodeId?.let { bundle.putLong("episode_id", it) }
        ctx.quality?.let { bundle.putString("quality", it) }
        for ((key, value) in fields) {
            when (value) {
                null -> {}
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        AnalyticsProvider.getInstance().logEvent(event, bundle)
    }

    companion object {
        /** The HTTP status of a failed load, or null when the error came from elsewhere. */
        @JvmStatic
        fun extractResponseCode(error: IOException): Int? =
            (error as? HttpDataSource.InvalidResponseCodeException)?.responseCode

        /** The simple class name of the innermost cause of the error. */
        @JvmStatic
        fun rootCauseName(error: Throwable): String {
            var cause = error
            while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
            return cause.javaClass.simpleName
        }

        @JvmStatic
        fun positiveOrNull(value: Int): Int? = value.takeIf { it > 0 }

        @JvmStatic
        fun bitrateKbps(format: Format): Int? = format.bitrate.takeIf { it > 0 }?.let { it / 1000 }

        /** A frame rate as text with two decimals, or null when it is unknown. */
        @JvmStatic
        fun formatSpeed(value: Float): String? =
            if (value > 0f) String.format(Locale.US, "%.2f", value) else null
    }
}

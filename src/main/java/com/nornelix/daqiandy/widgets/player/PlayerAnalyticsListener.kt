/*
 * Turns ExoPlayer AnalyticsListener callbacks into playback statistics on the player's
 * onlineLogger, and most writes happen only while that logger reports isActive(). Load errors
 * raise counters chosen by data type and track type, and decoder callbacks store the decoder names
 * that later warnings include. Underruns and large frame drops add to running totals and log a
 * capped number of warnings. Format changes compare a signature string with the stored one to log
 * the first selection and later changes, and video changes also close and restart bitrate segments
 * on networkPerformanceSession. Frame processing reports update player.fps from the time between
 * reports.
 */
package com.nornelix.daqiandy.widgets.player

import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import app.logging2.AppHelper
import java.io.IOException

/** AnalyticsListener that records Media3 callbacks into the online logger and the network performance session. */
class PlayerAnalyticsListener(val player: JZMediaExo) : AnalyticsListener {
    /**
     * Realtime of the playing start or of the last frame-processing report. It stays C.TIME_UNSET
     * until playback first starts, and that keeps the FPS computation from running.
     */
    private var lastFrameProcessingRealtimeMs: Long = C.TIME_UNSET

    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        // Media3 reports the frames counted since the renderers started, when they stop; a pause
        // can report after isPlaying turns false, so only the start is taken here.
        if (isPlaying) lastFrameProcessingRealtimeMs = eventTime.realtimeMs
    }

    override fun onLoadError(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        // Cancelled loads are not treated as errors and leave every counter untouched.
        if (wasCanceled) return
        val stats = player.onlineLogger
        val uri = loadEventInfo.uri
        // Every counter below is written only while the logger is active.
        if (!stats.isActive()) return

        // Each counted error adds one to loadErrors and one to droppedFrameRun, before the
        // per-track counters are raised.
        stats.loadErrors += 1
        stats.droppedFrameRun += 1

        stats.errorMessage =
            when (mediaLoadData.dataType) {
                // Only the latest error's data type label is kept; any type not listed here, such
                // as a time-sync load, becomes "other".
                C.DATA_TYPE_MANIFEST -> "manifest"
                C.DATA_TYPE_MEDIA_INITIALIZATION -> "init"
                C.DATA_TYPE_MEDIA -> "media"
                C.DATA_TYPE_DRM -> "drm"
                C.DATA_TYPE_AD -> "ad"
                else -> "other"
            }
        // contentType likewise keeps only the latest failed track type, as a label.
        stats.contentType =
            when (mediaLoadData.trackType) {
                C.TRACK_TYPE_AUDIO -> "audio"
                C.TRACK_TYPE_VIDEO -> "video"
                C.TRACK_TYPE_TEXT -> "subtitle"
                C.TRACK_TYPE_IMAGE -> "image"
                C.TRACK_TYPE_METADATA -> "metadata"
                else -> "other"
            }

        // Each error raises exactly one per-track counter plus one paired counter. For example, a
        // failed video load raises videoLoadErrors and decoderInitCount by one each.
        when (mediaLoadData.trackType) {
            C.TRACK_TYPE_AUDIO -> {
                stats.audioLoadErrors += 1
                stats.switchCount += 1
            }
            C.TRACK_TYPE_VIDEO -> {
                stats.videoLoadErrors += 1
                stats.decoderInitCount += 1
            }
            C.TRACK_TYPE_TEXT -> {
                stats.subtitleLoadErrors += 1
                stats.dataSourceErrors += 1
            }
            else -> {
                // Metadata, image and unknown track types all land in this branch.
                stats.otherLoadErrors += 1
                stats.droppedFrameEvents += 1
            }
        }
        // Takes the lowercased URI host, or null when the URI has no host.
        stats.errorCode = uri.host?.lowercase()
        // bitrate and uri receive the results of OnlinePlaybackLogger.extractResponseCode and
        // rootCauseName for this same IOException.
        stats.bitrate = OnlinePlaybackLogger.extractResponseCode(error)
        stats.uri = OnlinePlaybackLogger.rootCauseName(error)
    }

    override fun onAudioDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        val stats = player.onlineLogger
        // The name is kept so that later underrun warnings can include it.
        if (stats.isActive()) stats.audioDecoder = decoderName
    }

    override fun onVideoDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        val stats = player.onlineLogger
        if (stats.isActive()) {
            // Stored for the frame-drop warnings logged in onDroppedVideoFrames.
            stats.videoDecoder = decoderName
        }
    }

    override fun onAudioUnderrun(eventTime: EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        if (!player.onlineLogger.isActive()) return

        val stats = player.onlineLogger
        // A null player gives position 0.
        val positionMs = player.simpleExoPlayer?.currentPosition ?: 0L
        if (stats.isActive()) {
            // Every underrun is added to the total, even after the warning cap has been reached.
            stats.audioUnderruns++
            // At most two underrun events are reported
            if (stats.loggedAudioUnderruns < 2) {
                stats.loggedAudioUnderruns++
                stats.logWarning(
                    "player_audio_underrun",
                    "result" to "degraded",
                    "position_ms" to positionMs.coerceAtLeast(0L),
                    "buffer_bytes" to bufferSize.coerceAtLeast(0),
                    "buffer_ms" to bufferSizeMs.coerceAtLeast(0L),
                    "feed_gap_ms" to elapsedSinceLastFeedMs.coerceAtLeast(0L),
                    "audio_decoder" to stats.audioDecoder
                )
            }
        }
    }

    override fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {
        if (player.onlineLogger.isActive()) {
            val stats = player.onlineLogger
            val positionMs = player.simpleExoPlayer?.currentPosition ?: 0L
            // Callbacks with a zero or negative frame count change nothing.
            if (stats.isActive() && droppedFrames > 0) {
                // Every drop adds to the total. A report of 12 frames is counted but not logged,
                // while one of 25 is logged if fewer than two drop warnings have been sent.
                stats.droppedVideoFrames += droppedFrames
                // Only large drops are reported, at most twice
                if (droppedFrames >= 20) {
                    if (stats.loggedVideoDrops < 2) {
                        stats.loggedVideoDrops++
                        stats.logWarning(
                            "player_video_drop",
                            "result" to "degraded",
                            "count" to droppedFrames,
                            "window_ms" to elapsedMs.coerceAtLeast(0L),
                            "position_ms" to positionMs.coerceAtLeast(0L),
                            "video_decoder" to stats.videoDecoder
                        )
                    }
                }
            }
        }
    }

    /**
     * Accumulates video frame processing offsets and updates the render FPS.
     */
    override fun onVideoFrameProcessingOffset(eventTime: EventTime, offsetUs: Long, totalCount: Int) {
        val stats = player.onlineLogger
        // A totalCount of zero is skipped, so the sum and the count only grow together from
        // reports that carry frames.
        if (stats.isActive() && totalCount > 0) {
            // Accumulate processing offset and frame count
            stats.videoProcessingSumUs += offsetUs
            stats.videoProcessingCount += totalCount.toLong()
        }
        // Runs whether or not the logger is active. Example: 300 frames reported 10000 ms after
        // playing started gives 300 / 10.0 = 30 FPS.
        val nowMs = eventTime.realtimeMs
        val previousMs = lastFrameProcessingRealtimeMs
        lastFrameProcessingRealtimeMs = nowMs
        // Skipped while no start time is known or the clock has not advanced, so the divisor is
        // never zero or negative; player.fps then keeps its previous value.
        if (previousMs != C.TIME_UNSET && nowMs > previousMs) {
            player.fps = totalCount / ((nowMs - previousMs) / 1000.0f)
        }

        // Logs on every callback, including those where fps was not updated.
        AppHelper.logInfoTagged("setBuffer====onVideoFrameProcessingOffset==Render FPS ≈ " + player.fps) // 渲染帧率
    }

    // === Audio format detection and tracking ===
    override fun onAudioInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        val stats = player.onlineLogger
        val mime = format.sampleMimeType
        val sampleRate = format.sampleRate
        val channelCount = format.channelCount
        // A change in MIME type, sample rate, channel count or language changes this signature,
        // and that counts as a new audio format.
        val signature = "$mime:$sampleRate:$channelCount:${format.language}"

        if (stats.isActive()) {
            stats.audioFormat = format

            // networkType holds the previous audio signature; null means no audio format has been
            // seen yet.
            val previous = stats.networkType
            stats.networkType = signature
            if (previous == null) {
                // The selection is logged only once the first frame is known (firstFrameMs not
                // negative). A format picked before that is stored without any log.
                if (stats.firstFrameMs >= 0L) {
                    stats.logInfo(
                        "player_audio_format",
                        "result" to "selected",
                        "audio_mime" to mime,
                        "sample_rate" to OnlinePlaybackLogger.positiveOrNull(sampleRate),
                        "channel_count" to OnlinePlaybackLogger.positiveOrNull(channelCount),
                        "audio_decoder" to stats.audioDecoder
                    )
                }
            } else if (previous != signature && stats.firstFrameMs >= 0L) {
                // sessionBufferCount counts audio changes after the first frame, and only the
                // first two are logged.
                stats.sessionBufferCount++
                if (stats.sessionBufferCount <= 2) {
                    stats.logInfo(
                        "player_audio_change",
                        "result" to "changed",
                        "audio_mime" to mime,
                        "sample_rate" to OnlinePlaybackLogger.positiveOrNull(sampleRate),
                        "channel_count" to OnlinePlaybackLogger.positiveOrNull(channelCount),
                        "audio_decoder" to stats.audioDecoder
                    )
                }
            }
        }
    }

    override fun onVideoInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        val stats = player.onlineLogger
        val width = format.width
        val height = format.height
        val mime = format.sampleMimeType
        val codecs = format.codecs
        // Width, height, bitrate, MIME type and codecs make up the video signature, so a change in
        // any of them is treated as a quality change.
        val signature = "$width:$height:${format.bitrate}:$mime:$codecs"

        if (stats.isActive()) {
            stats.format = format

            // playerName holds the previous video signature, and is null before the first video
            // format.
            val previous = stats.playerName
            stats.playerName = signature
            if (previous == null) {
                if (stats.firstFrameMs >= 0L) {
                    stats.logInfo(
                        "player_video_format",
                        "result" to "selected",
                        "width" to OnlinePlaybackLogger.positiveOrNull(width),
                        "height" to OnlinePlaybackLogger.positiveOrNull(height),
                        "bitrate_kbps" to OnlinePlaybackLogger.bitrateKbps(format),
                        "fps" to OnlinePlaybackLogger.formatSpeed(format.frameRate),
                        "video_mime" to mime,
                        "codecs" to codecs
                    )
                }
            } else if (previous != signature) {
                // The PTS state is reset on every real change, even one that comes before the
                // first frame.
                stats.resetPtsState()
                if (stats.firstFrameMs >= 0L) {
                    // Only changes after the first frame are counted, and at most five of them are
                    // logged.
                    stats.qualityChanges++
                    if (stats.qualityChanges <= 5) {
                        stats.logInfo(
                            "player_quality_change",
                            "result" to "changed",
                            "width" to OnlinePlaybackLogger.positiveOrNull(width),
                            "height" to OnlinePlaybackLogger.positiveOrNull(height),
                            "bitrate_kbps" to OnlinePlaybackLogger.bitrateKbps(format),
                            "fps" to OnlinePlaybackLogger.formatSpeed(format.frameRate),
                            "video_mime" to mime,
                            "codecs" to codecs
                        )
                    }
                }
            }
        }

        // This part runs whether or not the logger is active, but it needs a network session.
        val session = player.networkPerformanceSession ?: return
        val now = SystemClock.elapsedRealtime()
        // The segment for the old format is closed at the change time before the new bitrate and
        // height are stored.
        session.closeBitrateSegment(now)
        // Zero or negative values, including Format.NO_VALUE (-1), become null.
        session.videoBitrate = format.bitrate.takeIf { it > 0 }
        session.videoHeight = height.takeIf { it > 0 }
        // A new segment starts only while playing and with both values known; otherwise
        // bitrateSegmentStartMs is not set here.
        if (session.isPlaying && session.videoBitrate != null && session.videoHeight != null) {
            session.bitrateSegmentStartMs = now
        }
    }
}

/*
 * Listens to ExoPlayer media source load events and feeds the player's networkPerformanceSession
 * with the first manifest load time and, for each completed media segment, a request count, load
 * duration and throughput. Failed loads are reported instead, as a play_video_url_failed event
 * carrying the URI and error message, sent to two analytics sinks. The completed-load statistics
 * are skipped while the player has no session, but error reporting does not depend on it.
 */
package com.nornelix.daqiandy.widgets.player

import tracking.AnalyticsProvider
import android.os.Bundle
import androidx.media3.common.C
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.nornelix.daqiandy.log.LogEventManager
import app.dispatch.AppHelpers
import java.io.IOException
import kotlin.math.roundToLong

/**
 * Collector for request counts, manifest load time, segment duration, and segment throughput.
 *
 *
 *  * **触发方式**：Media3 ExoPlayer 内部回调，自动触发
 *
 */
class NetworkLoadListener(val player: JZMediaExo) : MediaSourceEventListener {

    /**
     * Samples segment-level performance from completed loads.
     * [LoadEventInfo] 和 [MediaLoadData] 是 ExoPlayer 的标准载入事件接口
     */
    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val loadDurationMs = loadEventInfo.loadDurationMs
        // Only manifest and media loads are recorded; other data types, such as initialization
        // segments, fall through with nothing stored.
        when (mediaLoadData.dataType) {
            C.DATA_TYPE_MANIFEST -> {
                // The null test on manifestLoadTimeMs keeps the first manifest's time, so later
                // manifest loads leave it unchanged.
                val stats = player.networkPerformanceSession
                // 清单加载时间（仅第一个清单）
                if (stats != null && stats.manifestLoadTimeMs == null && loadDurationMs >= 0L) {
                    stats.manifestLoadTimeMs = loadDurationMs // Set manifest load time once
                }
            }
            C.DATA_TYPE_MEDIA -> { // Update segment request count
                val stats = player.networkPerformanceSession
                if (stats == null) return

                val bytesLoaded = loadEventInfo.bytesLoaded
                // The request is counted even when its duration is negative, so
                // segmentRequestCount can be larger than the size of segmentDurations.
                stats.segmentRequestCount++
                if (loadDurationMs >= 0L) {
                    // Add duration to segmentDurations
                    stats.segmentDurations.add(loadDurationMs)
                    // A zero duration is still kept in segmentDurations, but it is skipped here so
                    // the division below never divides by zero.
                    if (loadDurationMs > 0L && bytesLoaded >= 0L) {
                        // Gives bits per second: for example, 500000 bytes loaded in 2000 ms gives
                        // 500000 × 8 × 1000 / 2000 = 2000000.
                        val speedKbps =
                            (bytesLoaded.toDouble() * 8.0 * 1000.0 / loadDurationMs.toDouble()).roundToLong()
                        stats.segmentThroughputs.add(speedKbps)
                    }
                }
            }
        }
    }

    /**
     * 处理网络加载错误，并上报错误信息。
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        /**
         * 播放链接加载失败埋点 url 失败地址 error 错误信息
         */
        val url: String = loadEventInfo.uri.toString()
        // error.message can be null, and toString() then turns it into the text "null" instead of
        // failing.
        val errorMsg: String = error.message.toString()
        val params = Bundle()
        params.putString("url", url)
        params.putString("error", errorMsg)

        // The same event name and Bundle go to AnalyticsProvider and, through AppHelpers, to
        // LogEventManager.
        AnalyticsProvider.getInstance().logEvent("play_video_url_failed", params)
        AppHelpers.logEvent(params, LogEventManager.instance, "play_video_url_failed")
    }
}

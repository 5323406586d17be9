/*
 * Unstarted: nothing in the app constructs or calls DownloadSpeedTracker, and it reads PlayerState, ProgressUpdateTask and LoadMoreOnComplete, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.utils

import android.os.Handler
import app.camera3.ByteRateFormatter

class DownloadSpeedTracker(val totalSize: Long) {
    val speedSample = PlayerState(0).apply {
        lastTime = System.currentTimeMillis()
        speedText = "0KB/s"
    }
    var lastPostTime = 0L
    val minIntervalMillis = 500L
    var lastPercent = -1

    fun notifyProgress(downloaded: Long, forceComplete: Boolean, listener: LoadMoreOnComplete, handler: Handler) {
        // A zero or unknown total reports 100 percent; otherwise the result is clamped to 0..100.
        val percent = if (totalSize > 0) {
            (downloaded * 100 / totalSize).toInt().coerceIn(0, 100)
        } else 100

        val nowSpeed: String
        val now = System.currentTimeMillis()
        val delta = now - speedSample.lastTime
        // Speed is recomputed only after 250 ms or more, so quicker calls reuse the previous text.
        // For example, 512000 bytes in 500 ms gives 1024000 B/s, shown as "1000.00 KB/s".
        if (delta >= 250) {
            val bytesPerSec = (downloaded - speedSample.lastBytes) * 1000 / delta
            speedSample.speedText = when {
                bytesPerSec >= 1024 * 1024 -> "%.2f MB/s".format(bytesPerSec / 1024f / 1024f)
                bytesPerSec >= 1024 -> "%.2f KB/s".format(bytesPerSec / 1024f)
                else -> ByteRateFormatter.formatWithUnit(bytesPerSec, " B/s")
            }
            speedSample.lastTime = now
            speedSample.lastBytes = downloaded
        }
        nowSpeed = speedSample.speedText as String

        val now2 = System.currentTimeMillis()
        // Posts on the first call, on forced completion, at 100 percent, and otherwise at most
        // once per 500 ms.
        if (forceComplete || lastPercent < 0 || (now2 - lastPostTime) >= minIntervalMillis || percent >= 100) {
            lastPercent = percent
            lastPostTime = now2
            handler.post(ProgressUpdateTask(listener, percent, nowSpeed, this))
        }
    }
}

/*
 * Preloads the first 512 KiB of one segment on the IO dispatcher while holding a permit from
 * HlsPreloadHelper.taskLimiter. The permit is released in finally, even on failure or
 * cancellation, and it returns false when cancelled before or after waiting for it.
 */
package com.nornelix.daqiandy.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.PlaylistPreloadCoroutine(resolveBaseUrl: String, name: String, index: Int): Boolean {
    if (!isActive) return false
    val limiter = HlsPreloadHelper.taskLimiter
    limiter.acquire()
    return try {
        if (!isActive) return false
        withContext(Dispatchers.IO) {
            SegmentPreloadCoroutine(
                resolveBaseUrl = resolveBaseUrl,
                segmentName = name,
                maxBytes = 512 * 1024L,
                label = "bg[$index]"
            )
        }
    } finally {
        limiter.release()
    }
}

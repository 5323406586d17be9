/*
 * Warms the cache with one media segment. An absolute http or https name is used as is; any other
 * name is resolved against the base URL. The segment is then read through the cache data source
 * into a scratch buffer that is thrown away. It returns true only when at least one byte was read.
 * A missing factory, early cancellation or any exception yields false, and a completion handler
 * closes the source so cancellation can interrupt a blocking read.
 */
package com.nornelix.daqiandy.utils

import android.net.Uri
import app.logging2.AppHelper
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

/**
 * Reads a segment through the cache data source; Long.MAX_VALUE as [maxBytes] reads it whole.
 */
suspend fun CoroutineScope.SegmentPreloadCoroutine(resolveBaseUrl: String, segmentName: String, maxBytes: Long, label: String): Boolean {
    val cacheDataSourceFactory = HlsPreloadHelper.cacheDataSourceFactory ?: return false
    val segmentUrl = if (segmentName.startsWith("http://") || segmentName.startsWith("https://")) segmentName else androidx.media3.common.util.UriUtil.resolve(resolveBaseUrl, segmentName)
    val dataSource = cacheDataSourceFactory.createDataSource()
    val uri = Uri.parse(segmentUrl)
    // -1 leaves the length unset, so the whole segment is requested; any other maxBytes bounds the
    // request.
    val length = if (maxBytes == Long.MAX_VALUE) -1L else maxBytes
    androidx.media3.common.util.Assertions.checkStateNotNull(uri, "The uri must be set.")
    val dataSpec = androidx.media3.datasource.DataSpec.Builder().setUri(uri).setPosition(0L).setLength(length).setFlags(4).build()
    var isSuccess = false
    var loadedBytes = 0L
    val cancellationHandle = coroutineContext[Job]?.invokeOnCompletion {
        if (it is CancellationException) {
            try {
                dataSource.close()
            } catch (_: Exception) {
            }
        }
    }

    try {
        if (!isActive) return false
        dataSource.open(dataSpec)
        val buffer = ByteArray(32 * 1024)
        
        if (maxBytes == Long.MAX_VALUE) {
            var bytesRead = 0
            while (isActive && dataSource.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                if (bytesRead < 0) break
                loadedBytes += bytesRead
            }
        } else {
            while (isActive && loadedBytes < maxBytes) {
                // Each read asks for the smaller of the remaining budget and 32 KiB; with maxBytes
                // 524288, sixteen full reads of 32768 reach the limit.
                val toRead = (maxBytes - loadedBytes).coerceAtMost(buffer.size.toLong()).toInt()
                val bytesRead = dataSource.read(buffer, 0, toRead)
                if (bytesRead == -1) break
                if (bytesRead < 0) break
                loadedBytes += bytesRead
            }
        }
        
        // This line is logged even when zero bytes were read; only the returned value tells a real
        // load.
        AppHelper.logInfoTagged("HlsPreloadHelper====$label success ${loadedBytes}B $segmentUrl")
        isSuccess = loadedBytes > 0
    } catch (exception: Exception) {
        if (exception !is CancellationException && isActive) {
            AppHelper.logError("HlsPreloadHelper====$label failed: ${exception.message}")
        } else {
            AppHelper.logInfoTagged("HlsPreloadHelper====$label canceled: $segmentUrl")
        }
    } finally {
        cancellationHandle?.dispose()
        try {
            dataSource.close()
        } catch (_: Exception) {
        }
    }
    return isSuccess
}

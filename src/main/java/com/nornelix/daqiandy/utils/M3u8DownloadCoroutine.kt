/*
 * Fetches a playlist's whole text through the shared cache data source and returns it decoded as
 * UTF-8. It returns an empty string when no cache factory is set, and otherwise whatever bytes
 * arrived before an error or cancellation. A completion handler on the job closes the source on
 * cancellation, so a blocking read can end early.
 */
package com.nornelix.daqiandy.utils

import android.net.Uri
import java.io.ByteArrayOutputStream
import app.logging2.AppHelper
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.M3u8DownloadCoroutine(url: String): String {
    val cacheDataSourceFactory = HlsPreloadHelper.cacheDataSourceFactory ?: return ""
    val dataSource = cacheDataSourceFactory.createDataSource()
    val uri = Uri.parse(url)
    androidx.media3.common.util.Assertions.checkStateNotNull(uri, "The uri must be set.")
    // Position 0 and length -1 request the whole resource.
    val dataSpec = androidx.media3.datasource.DataSpec.Builder().setUri(uri).setPosition(0L).setLength(-1L).setFlags(0).build()
    val content = ByteArrayOutputStream()
    val cancellationHandle = coroutineContext[Job]?.invokeOnCompletion {
        if (it is CancellationException) {
            try {
                dataSource.close()
            } catch (_: Exception) {
            }
        }
    }
    try {
        if (isActive) {
            dataSource.open(dataSpec)
            val buffer = ByteArray(4096)
            var length = 0
            // The loop ends on end of input or a non-positive read, or once the coroutine stops
            // being active.
            while (isActive && dataSource.read(buffer, 0, buffer.size).also { length = it } > 0) {
                content.write(buffer, 0, length)
            }
        }
    } catch (exception: Exception) {
        // Errors are logged only for a live, uncancelled coroutine; in every case the partial
        // content is still returned.
        if (exception !is CancellationException && isActive) {
            AppHelper.logError("HlsPreloadHelper====M3U8 Download failed: ${exception.message}")
        }
    } finally {
        cancellationHandle?.dispose()
        try {
            dataSource.close()
        } catch (_: Exception) {
        }
    }

    return String(content.toByteArray(), Charsets.UTF_8)
}

/*
 * Warms a disk cache with the HLS segments around a playback position, so a player that reads
 * through the same cache factory can start from there quickly. `init` builds one shared 512 MB LRU
 * cache and a `CacheDataSource.Factory` over HTTP. The factory uses a cache key that merges URLs
 * differing only in their query when they share a `time` parameter. `preload` cancels earlier work
 * and starts a coroutine. That coroutine fetches the playlist, follows a master playlist to its
 * highest-bandwidth variant, picks the segments covering a 12-second window from the position, and
 * writes each one into the cache with `CacheWriter`. `preload` calls `ensureInitialized` first, so
 * `init` runs lazily if no caller invoked it.
 */
package com.nornelix.daqiandy.utils

import android.net.Uri
import androidx.media3.common.util.UriUtil
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.widgets.player.PlayerDatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import app.logging2.AppHelper
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object HlsPreloadHelper {
    
    /**
     * SupervisorJob keeps one failed preload from cancelling the scope, and IO suits the blocking
     * network and disk writes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // concurrency control for preload tasks (max 3)
    val taskLimiter = Semaphore(3)
    /**
     * Maps each task key to its running job, so a repeated request for the same URL and position
     * is recognised while it is still active.
     */
    private val preloadJobs = ConcurrentHashMap<String, Job>()
    /**
     * Volatile, with the synchronized blocks in `init` and `ensureInitialized`, lets the lock-free
     * null check in `ensureInitialized` see a cache published by another thread.
     */
    @Volatile
    private var cache: Cache? = null
    @Volatile
    var cacheDataSourceFactory: CacheDataSource.Factory? = null

    // Custom CacheKeyFactory
    private val cacheKeyFactory = CacheKeyFactory { dataSpec ->
        val uri = dataSpec.uri
        val time = uri.getQueryParameter("time")
        
        // Build unique Key based on "time" and "playList_url"
        if (!time.isNullOrEmpty()) {
            val urlWithoutQuery = uri.buildUpon().clearQuery().build().toString()
            urlWithoutQuery + "_time_" + time
        } else {
            // Use default Key when no time parameter
            dataSpec.key ?: uri.toString()
        }
    }

    fun init(application: DqApplication) {
        synchronized(this) {
            val applicationContext = application.applicationContext ?: application
            // The cache is created once and kept, because only one SimpleCache may use a folder at
            // a time; later calls only rebuild the factory around it.
            if (cache == null) {
                val cacheDir = File(applicationContext.cacheDir, "media3_hls_cache")
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }
                // Cache size 512MB
                val cacheEvictor = LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024L)
                PlayerDatabaseProvider.getDatabaseProvider(applicationContext)
                
                cache = PlayerDatabaseProvider.createSimpleCache(cacheDir, cacheEvictor)
            }

            // Redirects between http and https are followed; connecting may take up to 8 s and
            // each read up to 20 s before the request fails.
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setAllowCrossProtocolRedirects(true)
                setConnectTimeoutMs(8000)
                setReadTimeoutMs(20000)
            }

            cache?.let { cachePtr ->
                cacheDataSourceFactory = CacheDataSource.Factory().apply {
                    setCache(cachePtr)
                    setUpstreamDataSourceFactory(httpDataSourceFactory)
                    setCacheKeyFactory(cacheKeyFactory) // Set Key factory on Factory
                    // On a cache read or write error the data source falls back to reading
                    // upstream instead of failing the request.
                    setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                }
                AppHelper.logDebug("HlsPreloadHelper====init success")
            }
        }
    }

    /**
     * Whether it is an m3u8 link
     */
    fun isM3u8Url(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val lower = url.lowercase()
        if (!(lower.startsWith("http://") || lower.startsWith("https://"))) return false
        val withoutQuery = lower.substringBefore("?")
        return withoutQuery.contains(".m3u8")
    }

    /**
     * Initiate preloading
     */
    fun preload(positionMs: Long, m3u8Url: String?) {
        if (!isM3u8Url(m3u8Url)) return
        ensureInitialized() // Ensure initialization completed first
        // `ensureInitialized` swallows its own failures, so a null factory here is the only sign
        // that no cache is available.
        if (cacheDataSourceFactory == null) {
            AppHelper.logWarn("HlsPreloadHelper====preload failed: cacheDataSourceFactory not initialized, call init() first")
            return
        }
        
        // The key combines URL and start position. The same URL from another position is a
        // different task.
        val taskKey = "${m3u8Url}_time_${positionMs}_dur_12000"
        val existJob = preloadJobs[taskKey]
        if (existJob != null) {
            // The same request already running is left alone; a finished one is dropped and
            // started again.
            if (existJob.isActive) return
            preloadJobs.remove(taskKey)
        }
        // Every tracked job is cancelled, so only the newest preload keeps running.
        val iterator = preloadJobs.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.value.cancel()
            iterator.remove()
        }
        // Also cancels children of the scope that are no longer in the map, such as ones removed
        // above after finishing their lookup.
        scope.coroutineContext.cancelChildren()

        val job = scope.launch {
            // Concurrency control: limit global parallelism
            taskLimiter.withPermit {
                try {
                    // The returned URL can differ from the argument when a master playlist was
                    // followed. Segment paths must be resolved against it.
                    val (actualPlaylistUrl, segments) = collectSegmentUrls(
                        playlistUrl = m3u8Url!!,
                        positionMs = positionMs,
                        durationMs = 12000L
                    )
                    if (segments.isEmpty()) {
                        AppHelper.logWarn("HlsPreloadHelper====" + "preload skipped: no segment found, url=${actualPlaylistUrl.take(120)}")
                        return@withPermit
                    }
                    
                    val dataSourceFactory = requireNotNull(cacheDataSourceFactory)
                    // Segments are cached one after another, each with its own try so a failing
                    // segment does not stop the rest.
                    segments.forEach { segPath ->
                        try {
                            // segment lines may be relative to the playlist
                            val segmentUrl = UriUtil.resolve(actualPlaylistUrl, segPath)
                            // `cache()` blocks until the whole segment, addressed by its resolved
                            // URL and the custom cache key, is in the cache. It returns at once
                            // for parts that are already stored.
                            CacheWriter(
                                dataSourceFactory.createDataSourceForDownloading(),
                                DataSpec(Uri.parse(segmentUrl)),
                                null,
                                null
                            ).cache()
                        } catch (t: Throwable) {
                            AppHelper.logWarn("HlsPreloadHelper====" + "segment preload failed, path=${segPath.take(80)}, url=${actualPlaylistUrl.take(80)}, cause=${t.message}")
                        }
                    }
                } catch (t: Throwable) {
                    // Coroutine cancellation also arrives here as a Throwable and is logged rather
                    // than rethrown.
                    AppHelper.logWarn("HlsPreloadHelper====" + "preload canceled with error: ${t.message}")
                }
            }
        }
        preloadJobs[taskKey] = job
    }

    /**
     * Returns the media playlist URL actually read and the segment lines, still unresolved, whose
     * time span overlaps [positionMs, positionMs + durationMs). On any fetch failure it returns
     * the input URL with an empty list.
     */
    private suspend fun collectSegmentUrls(
        playlistUrl: String,
        positionMs: Long,
        durationMs: Long
    ): Pair<String, List<String>> {
        var m3u8Url = playlistUrl
        // Master playlist: 取最高码率
        var playlist = fetchPlaylistContent(m3u8Url)
        if (playlist.isEmpty()) return Pair(playlistUrl, emptyList())
        // A playlist with variant entries but no segment durations is treated as a master
        // playlist.
        if (playlist.contains("#EXT-X-STREAM-INF") &&
            !playlist.contains("#EXTINF:")) {
            val selected = pickHighestBandwidthVariantUrl(m3u8Url, playlist)
            if (selected.isEmpty()) {
                AppHelper.logWarn("HlsPreloadHelper====preload===Master playlist has no variant url")
                return Pair(playlistUrl, emptyList())
            }
            AppHelper.logDebug("HlsPreloadHelper====preload===Master followed variant: $selected")
            m3u8Url = selected
            playlist = fetchPlaylistContent(m3u8Url)
            if (playlist.isEmpty()) return Pair(playlistUrl, emptyList())
        }

        // Example with 6 s segments, position 10000 and duration 12000: the window is 10 to 22 s.
        // Segment [0,6) is skipped, and [6,12), [12,18) and [18,24) are kept. The loop stops after
        // the last one because 24 is at least 22.
        val endSec = (positionMs + durationMs) / 1000.0
        val segments = ArrayList<String>()
        val timelineSegments = ArrayList<String>()
        val startSec = positionMs / 1000.0
        var acc = 0.0
        var carry = 0.0
        for (lineRaw in playlist.split("\n", "\r")) {
            val line = lineRaw.trim()
            if (line.startsWith("#EXTINF:")) {
                // `carry` holds the most recent #EXTINF duration and is not reset, so a segment
                // line without its own tag reuses the previous duration; unparsable durations
                // count as 0.
                carry = line.substringAfter("#EXTINF:").substringBefore(",").toDoubleOrNull() ?: 0.0
                continue
            }
            // Splitting on both "\n" and "\r" leaves empty strings for CRLF line ends, and those
            // are skipped here together with tags.
            if (line.isEmpty() || line.startsWith("#")) continue
            // `acc` is the start time of the current segment and `nextStart` is its end.
            val nextStart = acc + carry
            if ((nextStart > startSec) && acc < endSec) {
                timelineSegments.add(line)
            }
            segments.add(line)
            if (nextStart >= endSec) break
            acc = nextStart
        }
        // A position past the end of the playlist scans every segment without a match, so the last
        // segment is taken.
        if (timelineSegments.isEmpty() && segments.isNotEmpty()) {
            timelineSegments.add(segments.last())
        }
        var result: List<String> = timelineSegments
        if (timelineSegments.isEmpty()) {
            AppHelper.logWarn("HlsPreloadHelper====preload===timeline miss, fallback to first segment")
            // first segment line that follows an #EXTINF tag
            var afterExtInf = false
            var pendingUrl: String? = null
            for (lineRaw in playlist.split("\n", "\r")) {
                val line = lineRaw.trim()
                if (line.startsWith("#EXTINF:")) {
                    afterExtInf = true
                    continue
                }
                if (!afterExtInf || line.isEmpty() || line.startsWith("#")) continue
                pendingUrl = line
                break
            }
            result = pendingUrl?.let { listOf(it) } ?: emptyList()
        }
        return Pair(m3u8Url, result)
    }

    /**
     * fetch manifest
     */
    private suspend fun fetchPlaylistContent(playlistUrl: String): String {
        // The playlist is read through the caching data source, so it is stored under the same key
        // rules as segments.
        return withContext(Dispatchers.IO) {
            try {
                val dataSource = requireNotNull(cacheDataSourceFactory).createDataSource()
                try {
                    dataSource.open(DataSpec(Uri.parse(playlistUrl)))
                    // Reads the whole body and decodes it as UTF-8, which is Kotlin's default for
                    // `String(ByteArray)`. Closing in `finally` releases the connection even when
                    // reading throws.
                    String(DataSourceUtil.readToEnd(dataSource))
                } finally {
                    dataSource.close()
                }
            } catch (t: Throwable) {
                AppHelper.logWarn(
                    "HlsPreloadHelper====" + "fetchPlaylistContent failed, url=${playlistUrl.take(120)}" +
                        ", message=${t.message}"
                )
                ""
            }
        }
    }
    /**
     * select highest bitrate manifest
     */
    private fun pickHighestBandwidthVariantUrl(baseUrl: String, playlist: String): String {
        // Each #EXT-X-STREAM-INF line sets a pending bandwidth, and only the next URI line is
        // taken as its variant. Example: entries with BANDWIDTH=800000 then 2000000 choose the
        // second; on a tie the earlier one stays. Returns an empty string when no variant line
        // follows.
        var bestBandwidth = Long.MIN_VALUE
        var bestUrl = ""
        var pendingBandwidth: Long? = null
        playlist.split(*arrayOf("\n", "\r")).forEach { raw ->
            val line = raw.trim()
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                // A missing or unparsable BANDWIDTH gives 0, so such a variant can still be chosen
                // when it is the only one.
                pendingBandwidth = line.substringAfter("BANDWIDTH=", "").substringBefore(",").toLongOrNull() ?: 0L
                return@forEach
            }
            val score = pendingBandwidth ?: return@forEach
            if (line.isEmpty() || line.startsWith("#")) return@forEach
            val candidate = if (line.startsWith("http://") ||
                line.startsWith("https://")) {
                line
            } else {
                UriUtil.resolve(baseUrl, line)
            }
            if (bestUrl.isEmpty()) {
                bestUrl = candidate
            }
            if (score > bestBandwidth) {
                bestBandwidth = score
                bestUrl = candidate
            }
            // Clearing the pending value ensures a URI line that has no STREAM-INF tag before it
            // is ignored.
            pendingBandwidth = null
        }
        return bestUrl
    }

    /**
     * Ensure cache and cacheDataSourceFactory are initialized,
     * if not initialized, auto initialize from Application
     */
    private fun ensureInitialized() {
        // Double-checked locking: the fast path avoids the lock once both fields are set. `init`
        // takes the same monitor again, which the JVM allows because monitors are reentrant.
        if (cache != null && cacheDataSourceFactory != null) return
        synchronized(this) {
            if (cache != null && cacheDataSourceFactory != null) return
            try {
                val context = AppContextHelper.getApp()
                init(context)
            } catch (t: Throwable) {
                // The failure is only logged, so callers find the factory still null.
                AppHelper.logError("HlsPreloadHelper====" + "ensureInitialized failed: " + t.message)
            }
        }
    }
}

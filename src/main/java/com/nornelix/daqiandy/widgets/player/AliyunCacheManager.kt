/*
 * Builds one shared media3 disk cache for playback, plus the CacheDataSource.Factory that reads
 * through it, and runs preload jobs on an IO scope. initCache must run before cacheConfig is read,
 * because the factory stays null until then. The first call creates the directory, the LRU
 * evictor, the cache and the factory; every later call returns without change.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 单例缓存管理器：
 * - 负责初始化播放缓存（上限 200 MB）
 * - 生成 CacheDataSource 缓存数据源工厂
 */
object AliyunCacheManager {

    @Volatile
    private var cache: SimpleCache? = null

    /**
     * SupervisorJob keeps one failed preload from cancelling the other jobs in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var cacheConfig: CacheDataSource.Factory? = null

    /**
     * Synchronized together with the null check, so concurrent first calls build only one
     * SimpleCache for the directory.
     */
    @Synchronized
    fun initCache(context: Context) {


        if (cache == null) {

            val appContext = context.applicationContext ?: context
            // 优先使用外部缓存目录，不可用时使用内部缓存目录
            val cacheDir = appContext.externalCacheDir ?: appContext.cacheDir
            val exoDir = File(cacheDir, "exo_aliyun_cache")
            if (!exoDir.exists()) {
                exoDir.mkdirs()
            }

            // 缓存最大 200 MB
            val maxBytes = 200L * 1024 * 1024
            // Entries are evicted least recently used first once the cache passes 200 × 1024 ×
            // 1024 = 209,715,200 bytes.
            val evictor = LeastRecentlyUsedCacheEvictor(maxBytes)
            PlayerDatabaseProvider.getDatabaseProvider(appContext)
            // 创建缓存
            cache = PlayerDatabaseProvider.createSimpleCache(exoDir,evictor)



            // 组装缓存数据源工厂
            val upstreamFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            // Reads use cached files first and fall through to HTTP otherwise. With
            // FLAG_IGNORE_CACHE_ON_ERROR, a cache read error sends the request to the network
            // instead of failing it.
            val cacheConfigTemp = CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            cacheConfig = cacheConfigTemp


        }
    }

    /** Preloads the start of [url] into the cache in the background (see cachePreload). */
    fun cacheMP4ByUrl(context: Context, url: String) {
        scope.launch { cachePreload(context, url) }
    }


}

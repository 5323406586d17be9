/*
 * Warms the media cache for one URL by writing its first 1048576 bytes (1 MB) through a caching
 * data source, and initializes the cache before that. Any exception is logged with its message and
 * is not rethrown.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import app.util3.AppHelper

suspend fun cachePreload(context: Context, url: String) {
    try {
        AliyunCacheManager.initCache(context)
        val build = DataSpec(Uri.parse(url), 0L, 1048576L)
        val dataSourceFactory = AliyunCacheManager.cacheConfig!!.createDataSource()
        CacheWriter(dataSourceFactory, build, null, null).cache()
        AppHelper.logInfoTagged("ExoCacheUtils===mediaLoader====onCompleted==preloaded 1MB for $url",)

    } catch (e: Exception) {
        AppHelper.logErrorWithArg("ExoCacheUtils", "Preload failed: ${e.message}",)
    }
}

package com.nornelix.daqiandy.widgets.player

import android.content.Context
import app.datasource.n_2
import app.datasource.r_2
import g3.e_2
import g3.s_2
import g3.v_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 单例缓存管理器：
 * - 负责初始化播放缓存（上限 200 MB）
 * - 生成 e_2 缓存数据源工厂
 */
object AliyunCacheManager {

    @Volatile
    private var cache: v_2? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var cacheConfig: e_2? = null

    /**
     * Synchronized with the null check below, so setup runs at most once; later calls with any
     * context do nothing.
     */
    @Synchronized
    fun initCache(context: Context) {


        if (cache == null) {

            // The application context is used for the directory and database lookups, falling back
            // to the given context if it is null.
            val appContext = context.applicationContext ?: context
            // 优先使用外部缓存目录，不可用时使用内部缓存目录
            val cacheDir = appContext.externalCacheDir ?: appContext.cacheDir
            val exoDir = File(cacheDir, "exo_aliyun_cache")
            if (!exoDir.exists()) {
                exoDir.mkdirs()
            }

            // 缓存最大 200 MB
            val maxBytes = 200L * 1024 * 1024
            // 200 × 1024 × 1024 = 209,715,200 bytes.
            val evictor = s_2(maxBytes)
            // Called with the application context before the cache is created.
            PlayerDatabaseProvider.getDatabaseProvider(appContext)
            // 创建缓存
            cache = PlayerDatabaseProvider.createSimpleCache(exoDir,evictor)



            // 组装缓存数据源工厂
            val upstreamFactory = n_2(0).apply {
                c = true
            }
            val cacheConfigTemp = e_2().apply {
                a = cache!!
                f = upstreamFactory
                b = r_2()
                g = 2
            }
            cacheConfig = cacheConfigTemp


        }
    }


}

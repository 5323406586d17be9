package com.nornelix.daqiandy.utils

import com.google.gson.Gson
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.BannerBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The answers the home and filter screens show from the cache before the server answers again. */
@RunWith(DeviceRunner::class)
class NetCacheManagerTest {
    private fun banner(id: Long, title: String) = Gson().fromJson("""{"id":$id,"title":"$title"}""", BannerBean::class.java)

    @After
    fun forget() = StandIn.forgetDatabase()

    @Test
    fun aCachedAnswerComesBackAsItsBeanAndALaterAnswerReplacesIt() = runBlocking {
        assertNull(NetCacheManager.getCachedObject("banner_1", BannerBean::class.java))
        NetCacheManager.saveCache(banner(1, "Moon"), "banner_1")
        NetCacheManager.saveCache(banner(2, "Sun"), "banner_1")
        assertEquals(banner(2, "Sun"), NetCacheManager.getCachedObject("banner_1", BannerBean::class.java))

        NetCacheManager.saveCacheList("banners", listOf(banner(1, "Moon"), banner(2, "Sun")))
        assertEquals(listOf(banner(1, "Moon"), banner(2, "Sun")), NetCacheManager.getCachedList("banners", BannerBean::class.java))
        // An answer that no longer reads as the bean is a miss, not a crash.
        NetCacheManager.saveCache("[1,2]", "banner_1")
        assertNull(NetCacheManager.getCachedObject("banner_1", BannerBean::class.java))
    }
}

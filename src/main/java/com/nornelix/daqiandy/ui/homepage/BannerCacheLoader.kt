/*
 * Loads the home banner, first from a local cache and then from the server, and publishes each
 * result through LiveData. The cache is read only when cacheAble is true and the stored safe-mode
 * flag is off; a hit sets homeBanner and posts to cachedBannerLiveData. The shared homeBannerState
 * value decides whether the server is asked: state 1 with a cache hit returns early, and any other
 * case sets it to 2 and goes on. A server banner is posted to homeBannerLiveData and saved under
 * cacheKey, an empty one deletes that cache row, and an error posts its message to toastStr.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.NetCacheEntity
import com.nornelix.daqiandy.utils.NetCacheManager
import app.compat.CompatUtils
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import app.logging2.AppHelper

suspend fun HomeViewModel.bannerCacheLoader(cacheAble: Boolean, cacheKey: String, locationId: BannerId, param: HashMap<String, String>) {
    //安全模式下，不读取缓存的数据
    var isContentSafeMode = AppHelper.getBooleanValue(PhoneDataFeatureManager2.instance.repository.phoneDataStore, "is_content_safe_mode", false)
    f_2.v("phoneDataFeatureRepository.isContentSafeMode()====", isContentSafeMode)
    if (cacheAble && !isContentSafeMode) {
        // Records a cache hit for the skip check below.
        var isCache : Boolean = false
        (NetCacheManager.getCachedObject(
            cacheKey, BannerBean::class.java
        ) as BannerBean?)?.let {
            isCache = true
            homeBanner = it
            cachedBannerLiveData.postValue(it)
        }
        AppHelper.logInfoTagged("bannerData===111==homeBannerPre===" + CompatUtils.getSharedInstance().homeBannerState.get() + locationId.value)

        var homeBannerPre =
            CompatUtils.getSharedInstance().homeBannerState.get()
        // Example: state 1 with a cached banner sets 2 and returns; state 1 without a hit, or any
        // other state, falls through.
        if (homeBannerPre == 1  && isCache) {
            //请求过，并且有缓存数据 则不再次请求服务器
            CompatUtils.getSharedInstance().homeBannerState.set(2)
            AppHelper.logInfoTagged("${locationId.value}bannerData===222==homeBannerPre===")
            return
        }
        AppHelper.logInfoTagged("bannerData===333==homeBannerPre===" + locationId.value)
        // Both paths leave the state at 2, so later calls skip the early return unless something
        // sets it back to 1.
        CompatUtils.getSharedInstance().homeBannerState.set(2)

    }
    // Reached when caching is off, safe mode is on, or the skip check did not return.
    when (val netRes = homeRepository.fetchHomeConfig(param)) {
        is Success -> {
            if (netRes.data == null) {
                //后台没有配置 也要清空 本地缓存
                val dao = AppDatabase.getInstance(AppContextHelper.getApp()).netCacheDao()
                dao.delete(NetCacheEntity(cacheKey))
            } else {
                homeBanner = netRes.data
                homeBannerLiveData.postValue(netRes.data!!)
                NetCacheManager.saveCache(netRes.data!!, cacheKey)
            }
        }

        is ErrorResult -> {
            f_2.u("loadProjectTree: ResState.===", netRes.exception)
            // A banner already posted from the cache stays in place on error.
            toastStr.postValue(netRes.exception.msg)
        }
    }
}

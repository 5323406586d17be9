/*
 * Loads the home banner config for location 1001. On a successful, non-null result it caches the
 * data under the banner endpoint URL built from the same params. It then pre-downloads the banner
 * image, sized with ImageUrls.resizeImageUrl and 375, and sets AppDataManager.bannerLoadState to
 * loaded. Exceptions propagate to launchWithHandlers.
 */
package com.nornelix.daqiandy.app

import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.support2.ImageUrls
import com.nornelix.base.Success
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.utils.NetCacheManager
import java.util.HashMap

class BannerLoadSuspendLambda(private val dataManager: AppDataManager) {
    suspend operator fun invoke() {
        val params = HashMap<String, String>()
        params["clientType"] = "1"
        params["locationId"] = "1001"
        f_2.n(DqApplication.Companion, params, "packageName")
        PhoneDataFeatureManager2.getInstance().getContentSafeMode()?.let { f_2.q(it, params, "secure") }
        ConfigKeys.getContentLanguage()?.let {
            params["contentLang"] = it
        }

        val apiBanner = dataManager.homeRepository.fetchHomeConfig(params)
        if (apiBanner is Success) {
            apiBanner.data?.let { data ->
                val url =
                    dataManager.buildUrl("film-api/v2.0.7/banner/getBannerByClientAndLocation", params)
                NetCacheManager.saveCache(data, url)
                dataManager.preloadImage(
                    ImageUrls.resizeImageUrl(375, AppContextHelper.getApp(), data.imageUrl ?: "")
                )
                dataManager.bannerLoadState.apply {
                    AppHelper.logInfoTagged("bannerData===getHomePageData")
                    if (get() == 0) set(1)
                }
            }
        }
    }
}

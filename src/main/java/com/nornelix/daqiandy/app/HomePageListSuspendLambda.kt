/*
 * Fetches page 1 of the home category list (size 17) using the user's privacy lock mode, optional
 * rating, market channel and content safe mode. On a successful, non-null result it caches the
 * rows under the category/home2 URL built from the same params. Failures leave the cache
 * unchanged, and exceptions reach launchWithHandlers.
 */
package com.nornelix.daqiandy.app

import androidx.media3.exoplayer.f_2
import app.support2.AppUtils
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.utils.NetCacheManager
import java.util.HashMap

class HomePageListSuspendLambda(private val dataManager: AppDataManager) {
    suspend operator fun invoke() {
        val params = HashMap<String, String>()
        params["clientType"] = "1"
        params["page"] = "1"
        params["size"] = "17"
        params["locationId"] = "1001"
        f_2.n(DqApplication.Companion, params, "packageName")
        params["mode"] = User.getUserPrivacyLockStatus().toString()
        User.getUserPrivacyRating()?.let { f_2.q(it, params, "rating") }
        params["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()
        PhoneDataFeatureManager2.getInstance().getContentSafeMode()?.let { f_2.q(it, params, "secure") }

        val apiPage = dataManager.homeRepository.fetchSecureData(params)
        if (apiPage is Success) {
            apiPage.data?.let { data ->
                val url =
                    dataManager.buildUrl("film-api/v2.1.1/category/home2", params)
                NetCacheManager.saveCacheList(url, data.rows)
            }
        }
    }
}

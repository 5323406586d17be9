/*
 * Wraps one ads API client in suspend calls that each hand the client's response to the inherited
 * executeResp and return its ApiResult. The client is built once per repository in init and shared
 * by every method. The methods are independent, with no required call order. Only
 * submitWithVersion changes its input before sending.
 */
package com.nornelix.daqiandy.commonrepository

import config.AppConfig
import app.logging2.AppHelper
import app.network.AdsApi
import com.nornelix.base.BaseRepository
import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.FilmDetailAdsConfigBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.AdUserGroupBatchBody
import com.nornelix.daqiandy.requestBody.AdUserGroupBody
import app.support2.AppUtils

class AdUserGroupRepository : BaseRepository() {
    @JvmField
    val adUserGroupApi: AdsApi

    init {
        val baseUrl = AppConfig.baseUrl
        // This runs once per repository instance, so all methods reuse this one client.
        adUserGroupApi = AppHelper.getInstance().create(AdsApi::class.java)
    }

    suspend fun updateAdUserGroup(data: AdUserGroupBody): ApiResult<Boolean> {
        return executeResp(adUserGroupApi.checkUserGroup(data))
    }

    suspend fun updateAdUserGroupBatch(data: AdUserGroupBatchBody): ApiResult<List<Boolean>> {
        return executeResp(adUserGroupApi.checkUserGroupBatch(data))
    }

    suspend fun submitWithVersion(map: HashMap<String, String>): ApiResult<List<BannerBean>> {
        // This writes into the caller's own map, replacing any "version" key they set, and the
        // change stays after return. A null version name becomes "".
        map["version"] = AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty()
        return executeResp(adUserGroupApi.getMultipleBanners(map))
    }

    suspend fun fetchAdUserGroup(placeId: Int): ApiResult<AdsStateBean> {
        return executeResp(adUserGroupApi.getAdsState(placeId))
    }

    /**
     * One ad state per requested position id.
     */
    suspend fun deleteAdUserGroups(ids: List<Int>): ApiResult<List<AdsStateBean>> {
        // The request is made before executeResp runs, because Kotlin evaluates the argument
        // first.
        return executeResp(adUserGroupApi.getAdsStatesByIds(ids))
    }

    suspend fun loadAdUserGroups(): ApiResult<List<FilmDetailAdsConfigBean>> {
        return executeResp(adUserGroupApi.getAdsConfigs())
    }
}

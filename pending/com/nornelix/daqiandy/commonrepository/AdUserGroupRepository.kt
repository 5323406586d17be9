package com.nornelix.daqiandy.commonrepository

import config.AppConfig
import app.logging2.AppHelper
import app.network.AdsApi
import com.nornelix.base.BaseRepository
import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.AdUserGroupBatchBody
import com.nornelix.daqiandy.requestBody.AdUserGroupBody
import app.support2.AppUtils

class AdUserGroupRepository : BaseRepository() {
    @JvmField
    val adUserGroupApi: AdsApi

    init {
        val baseUrl = AppConfig.baseUrl
        // The API client is created once per repository instance and reused by every call below.
        adUserGroupApi = AppHelper.getInstance().create(AdsApi::class.java)
    }

    suspend fun updateAdUserGroup(data: AdUserGroupBody): BaseResp<Any> {
        return executeResp(adUserGroupApi.checkUserGroup(data))
    }

    suspend fun updateAdUserGroupBatch(data: AdUserGroupBatchBody): BaseResp<Any> {
        return executeResp(adUserGroupApi.checkUserGroupBatch(data))
    }

    suspend fun submitWithVersion(map: HashMap<String, Any>): BaseResp<Any> {
        // Writes into the caller's map in place, overwriting any existing "version" entry, so the
        // same map also carries it afterwards.
        map["version"] = AppUtils.getVersionName(AppContextHelper.getApp())
        return executeResp(adUserGroupApi.getMultipleBanners(map))
    }

    suspend fun fetchAdUserGroup(placeId: Int): BaseResp<Any> {
        return executeResp(adUserGroupApi.getAdsState(placeId))
    }

    /**
     * The response maps string keys to integers, one entry per requested id list.
     */
    suspend fun deleteAdUserGroups(ids: List<Int>): BaseResp<Map<String, Int>> {
        return executeResp(adUserGroupApi.getAdsStatesByIds(ids))
    }

    suspend fun loadAdUserGroups(): BaseResp<Map<String, Any>> {
        return executeResp(adUserGroupApi.getAdsConfigs())
    }
}

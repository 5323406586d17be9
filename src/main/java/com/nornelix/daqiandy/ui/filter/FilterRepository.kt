/*
 * Wraps the film API for the filter page: each method makes one service call and hands it to
 * executeResp from BaseRepository, whose result it returns. The service proxy is created once,
 * when the repository is built.
 */
package com.nornelix.daqiandy.ui.filter

import com.nornelix.base.ApiResult
import app.network.FilmApi
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.base.BaseRepository
import app.logging2.AppHelper
import app.support2.AppUtils
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2

import java.util.HashMap

class FilterRepository : BaseRepository() {
    private val apiService = AppHelper.getInstance().create(FilmApi::class.java)

    suspend fun fetchFilterConfig() = executeResp(apiService.getSearchCondition(1))

    suspend fun loadCountryList() = executeResp(apiService.getSearchTips())

    /**
     * One page of films for the chosen conditions, sent as indexed pairs in [conditions]; the
     * privacy lock status goes as the mode.
     */
    suspend fun searchByCondition(
        lockStatus: Int,
        page: Int,
        size: Int,
        conditions: HashMap<String, String>
    ): ApiResult<*> = executeResp(
        apiService.getMovieBySearchCondition(
            page,
            lockStatus,
            User.getUserPrivacyRating(),
            PhoneDataFeatureManager2.instance.getContentSafeMode(),
            ConfigKeys.getContentLanguage().orEmpty(),
            size,
            conditions,
            1,
            SharedHelpers.getPackageName(DqApplication.Companion).orEmpty(),
            AppUtils.getMarketChannel(AppContextHelper.getApp())
        )
    )

}

package com.nornelix.daqiandy.ui.filter

import com.nornelix.base.ApiResult
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.devicefeature.DeviceDataFeature
import com.nornelix.daqiandy.config.ConfigKeys
import util.LanguageUtils

import java.util.HashMap

/**
 * [FilterRepository.loadMovieList], which no app code calls and which reads names that stand
 * nowhere in the tree (util.LanguageUtils, DeviceDataFeature, FilmApi.getMovieList). It stays out
 * of the build, unchanged, until a screen asks for it.
 */
internal class FilterRepositoryUnstarted : FilterRepository() {
    /**
     * Each request carries the privacy rating, system ID, channel and app language. If system or
     * language is null, `!!` throws NullPointerException before any request is sent.
     */
    suspend fun loadMovieList(page: Int, category: Int, recommend : Int, search: HashMap<String, Any>?): ApiResult<*> {
        val system = SharedHelpers.getPackageName(DqApplication.Companion)
        val language = LanguageUtils.getLanguage(AppContextHelper.getContext())
        return executeResp(
            apiService.getMovieList(
                category,
                page,
                User.getUserPrivacyRating(),
                DeviceDataFeature.getInstance().getSystemId(),
                ConfigKeys.getChannel(),
                recommend,
                search,
                1,
                system!!,
                language!!
            )
        )
    }
}

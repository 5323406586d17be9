/*
 * Wraps FilmApi calls for the home page, and each one passes the service response through
 * executeResp to get an ApiResult. Several methods first add shared parameters: the app version
 * name, the content safe mode as "secure" when non-null, and the content language when set. The
 * params maps belong to the caller and are changed in place, so keys added here stay in them after
 * the call.
 */
package com.nornelix.daqiandy.ui.homepage

import app.network.FilmApi
import app.logging2.AppHelper
import app.support2.AppUtils
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.requestBody.UserLikeBody
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import appconfig.AppConfig
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.FilmLanguageBean
import com.nornelix.daqiandy.bean.PageBean

class HomeRepository : BaseRepository() {
    init {
        val baseUrl = AppConfig.baseUrl
    }

    /**
     * Created once per repository instance and shared by every request method below.
     */
    val service = AppHelper.getInstance().create(FilmApi::class.java)

    suspend fun fetchHomeConfig(params: HashMap<String, String>): ApiResult<BannerBean> {
        // The !! throws if getVersionName returns null, so no request goes out without a version.
        params["version"] = AppUtils.getVersionName(AppContextHelper.getApp())!!

        val deviceFlag = PhoneDataFeatureManager2.instance.getContentSafeMode()
        // When no safe mode is set the key is left out rather than sent empty; an existing
        // "secure" entry in the caller's map stays as it was.
        if(deviceFlag != null) {
            params["secure"] = deviceFlag.toString()
        }
        val contentLang = ConfigKeys.getContentLanguage()
        if (contentLang != null) {
            params["contentLang"] = contentLang
        }
        return executeResp(service.getBannerByClientAndLocation(params))
    }

    suspend fun fetchItemList(
        app: List<Int>,
        array: String
    ): ApiResult<*> {
        var local: String = AppUtils.getVersionName(AppContextHelper.getApp())!!
        val id = PhoneDataFeatureManager2.instance.getContentSafeMode()
        // Passes the fixed client type 1 and the safe mode as it stands, possibly null, as
        // separate arguments instead of a map.
        return executeResp(service.getBannersByClientType(1, app, array, local, id))
    }

    suspend fun fetchVersionData(requestparams: HashMap<String, String>): ApiResult<List<BannerBean>> {
        // Overwrites any "version" the caller already put in the map.
        requestparams["version"] = AppUtils.getVersionName(AppContextHelper.getApp())!!
        return executeResp(service.getBannersWithRate(requestparams))
    }

    suspend fun fetchSecureData(params: HashMap<String, String>): ApiResult<PageBean<CategoryBean>> {
        val deviceFlag = PhoneDataFeatureManager2.instance.getContentSafeMode()
        if(deviceFlag != null) {
            params["secure"] = deviceFlag.toString()
        }
        return executeResp(service.getHomeCategories(params))
    }

    suspend fun postParams(params: HashMap<String, String>): ApiResult<MutableList<FilmLanguageBean>> {
        return executeResp(service.getLanguages(params))
    }

    suspend fun submitParams(params: HashMap<String, String>): ApiResult<MutableList<FilmLanguageBean>> {
        return executeResp(service.getTags(params))
    }

    suspend fun likeUser(): ApiResult<*> {
        // The !! makes a null package name throw before the request body is built.
        val imei = SharedHelpers.getPackageName(DqApplication.Companion)!!
        val statusStr = User.getUserPrivacyLockStatus()
        val bean = UserLikeBody(0, imei, statusStr)
        return executeResp(service.getGuessLike(bean))
    }
}
